// Stand-in for the Bukkit 1.8.8 event API (org.bukkit.event), written for this plugin's calls.
// Each event class keeps one, as in Bukkit; the listeners themselves live in SimplePluginManager.
package org.bukkit.event;

public class HandlerList {
}
