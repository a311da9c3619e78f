// Stand-in for the Bukkit 1.8.8 event API (org.bukkit.event), written for this plugin's calls.
package org.bukkit.event;

public interface Listener {
}
