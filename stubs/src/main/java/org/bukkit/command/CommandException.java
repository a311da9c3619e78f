// Stand-in for the Bukkit 1.8.8 command API (org.bukkit.command), written for this plugin's calls.
package org.bukkit.command;

public class CommandException extends RuntimeException {
    public CommandException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
