/*
 * Counts down a giveaway one step per run, announcing the time left at 45, 30, 15, 10 and 5 to 1,
 * and ending the giveaway at 0. The giveaway and its duration are captured when the task is built,
 * so the manager's current giveaway must be set before construction.
 */
package net.selvalor.crankedcore.tasks;

import net.selvalor.crankedcore.CrankedCore;
import net.selvalor.crankedcore.struct.GiveAway;

import org.bukkit.scheduler.BukkitRunnable;

public class GiveAwayTask extends BukkitRunnable {

    GiveAway giveAway = CrankedCore.getInstance().getGiveAwayManager().currentGiveAway;
    /**
     * Taken from the giveaway once. For a 20-second giveaway, the first announcement is at 15 and
     * the end comes on the 21st run.
     */
    int timeLeft = giveAway.getTimeInSeconds();

    @Override
    public void run() {
        switch (timeLeft) {
            case 45:
                CrankedCore.getInstance().getGiveAwayManager().announce(45, giveAway);
                break;
            case 30:
                CrankedCore.getInstance().getGiveAwayManager().announce(30, giveAway);
                break;
            case 15:
                CrankedCore.getInstance().getGiveAwayManager().announce(15, giveAway);
                break;
            case 10:
                CrankedCore.getInstance().getGiveAwayManager().announce(10, giveAway);
                break;
            case 5:
                CrankedCore.getInstance().getGiveAwayManager().announce(5, giveAway);
                break;
            case 4:
                CrankedCore.getInstance().getGiveAwayManager().announce(4, giveAway);
                break;
            case 3:
                CrankedCore.getInstance().getGiveAwayManager().announce(3, giveAway);
                break;
            case 2:
                CrankedCore.getInstance().getGiveAwayManager().announce(2, giveAway);
                break;
            case 1:
                CrankedCore.getInstance().getGiveAwayManager().announce(1, giveAway);
                break;
            case 0:
                CrankedCore.getInstance().getGiveAwayManager().endGiveAway();
                break;
        }
        // Below 0 no case matches, so later runs only decrement.
        timeLeft--;
    }
}
