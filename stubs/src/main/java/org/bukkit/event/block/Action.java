// Stand-in for the Bukkit 1.8.8 event API (org.bukkit.event.block), written for this plugin's calls.
package org.bukkit.event.block;

public enum Action {
    LEFT_CLICK_BLOCK, RIGHT_CLICK_BLOCK, LEFT_CLICK_AIR, RIGHT_CLICK_AIR, PHYSICAL
}
