/*
 * Cancels the current Nether PvP match through its queue manager once the task has run 300 times.
 */
package net.selvalor.crankedcore.tasks;

import net.selvalor.crankedcore.CrankedCore;

import org.bukkit.scheduler.BukkitRunnable;

public class NetherPvPEndTask extends BukkitRunnable {
    private int time = 300;

    @Override
    public void run() {
        // The counter is decremented before the check, so the 300th run is the first to reach 0.
        time--;
        if (time <= 0) {
            CrankedCore.getInstance().getNetherPvPQueueManager().cancelMatch();
        }
    }
}
