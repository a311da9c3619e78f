// Stand-in for the Bukkit 1.8.8 scheduler API (org.bukkit.scheduler), written for this plugin's calls.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitTask {
    int getTaskId();

    Plugin getOwner();

    boolean isSync();

    void cancel();
}
