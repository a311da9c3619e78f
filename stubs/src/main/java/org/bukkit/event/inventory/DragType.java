// Stand-in for the Bukkit 1.8.8 event API (org.bukkit.event.inventory), written for this plugin's calls.
package org.bukkit.event.inventory;

public enum DragType {
    SINGLE, EVEN
}
