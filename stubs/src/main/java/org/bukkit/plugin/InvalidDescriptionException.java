// Stand-in for the Bukkit 1.8.8 plugin API (org.bukkit.plugin), written for this plugin's calls.
package org.bukkit.plugin;

public class InvalidDescriptionException extends Exception {
    public InvalidDescriptionException(String message) {
        super(message);
    }

    public InvalidDescriptionException(Throwable cause, String message) {
        super(message, cause);
    }
}
