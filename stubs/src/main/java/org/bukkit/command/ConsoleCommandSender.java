// Stand-in for the Bukkit 1.8.8 command API (org.bukkit.command), written for this plugin's calls.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
