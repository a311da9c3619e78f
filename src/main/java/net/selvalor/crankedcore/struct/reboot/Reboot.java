/*
 * Counts a shutdown down by one each time it runs. At 3600, 1800, 900 and the other listed
 * remaining counts it broadcasts a blank-framed REBOOT_IN message with %time% replaced. At zero or
 * below it removes every online player from combat tagging and shuts the server down. The seconds
 * per step depend on how the caller schedules it.
 */
package net.selvalor.crankedcore.struct.reboot;

import java.util.Arrays;
import java.util.List;

import net.selvalor.combatlog.CombatTagAPI;
import net.selvalor.crankedcore.language.Language;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class Reboot extends BukkitRunnable {
    private static final List<Integer> BROADCAST_TIMES = Arrays.asList(3600, 1800, 900,
            600, 300, 180, 120, 60, 45, 30, 15,
            10, 5, 4, 3, 2, 1);
    private int secondsUntilShutdown;

    public Reboot(int secondsUntilShutdown) {
        this.secondsUntilShutdown = secondsUntilShutdown;
    }
    /**
     * A new value takes effect on the next run. A value of zero or below shuts down on that run.
     */
    public void setSecondsUntilShutdown(int secondsUntilShutdown) {
        this.secondsUntilShutdown = secondsUntilShutdown;
    }
    public int getSecondsUntilShutdown() {
        return secondsUntilShutdown;
    }

    @Override
    public void run() {
        // Checked before the decrement. Starting at 61 sends nothing on the first run, then the
        // second run broadcasts 60. Zero is not listed, so the final run sends no broadcast.
        if (BROADCAST_TIMES.contains(secondsUntilShutdown)) {
            Bukkit.getServer().broadcastMessage(" ");
            Bukkit.getServer().broadcastMessage(Language.REBOOT_IN.getMessage().replace("%time%", String.valueOf(secondsUntilShutdown)));
            Bukkit.getServer().broadcastMessage(" ");
        }

        if (secondsUntilShutdown <= 0) {
            for(Player onlinePlayer : Bukkit.getOnlinePlayers()) {
                CombatTagAPI.removePlayerFromCombat(onlinePlayer);
            }

            Bukkit.getServer().shutdown();
        } else {
            secondsUntilShutdown--;
        }
    }
}
