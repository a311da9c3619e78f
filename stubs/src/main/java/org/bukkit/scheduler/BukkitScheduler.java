// Stand-in for the Bukkit 1.8.8 scheduler API (org.bukkit.scheduler), written for this plugin's calls.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

/**
 * Declares only part of Bukkit's scheduler, so calls such as scheduleSyncDelayedTask are absent.
 */
public interface BukkitScheduler {
    int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period);

    void cancelTask(int taskId);

    void cancelTasks(Plugin plugin);

    BukkitTask runTask(Plugin plugin, Runnable task);

    BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay);

    BukkitTask runTaskLaterAsynchronously(Plugin plugin, Runnable task, long delay);

    BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period);

    BukkitTask runTaskTimerAsynchronously(Plugin plugin, Runnable task, long delay, long period);
}
