// Stand-in for the Bukkit 1.8.8 plugin API (org.bukkit.plugin), written for this plugin's calls.
package org.bukkit.plugin;

public enum ServicePriority {
    Lowest, Low, Normal, High, Highest
}
