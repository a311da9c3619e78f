// Stand-in for the Bukkit 1.8.8 command API (org.bukkit.command), written for this plugin's calls.
package org.bukkit.command;

import org.bukkit.permissions.Permissible;

public interface CommandSender extends Permissible {
    void sendMessage(String message);

    String getName();
}
