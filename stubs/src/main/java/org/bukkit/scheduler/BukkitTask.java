// Stand-in for the Bukkit 1.8.8 scheduler API (org.bukkit.scheduler), written for this plugin's calls.
package org.bukkit.scheduler;

public interface BukkitTask {
    int getTaskId();

}
