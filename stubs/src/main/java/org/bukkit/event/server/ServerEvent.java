// Stand-in for the Bukkit 1.8.8 event API (org.bukkit.event.server), written for this plugin's calls.
package org.bukkit.event.server;

import org.bukkit.event.Event;

public abstract class ServerEvent extends Event {
}
