// Stand-in for the Bukkit 1.8.8 configuration API (org.bukkit.configuration), written for this plugin's calls.
package org.bukkit.configuration;

public class InvalidConfigurationException extends Exception {
    public InvalidConfigurationException(String msg) {
        super(msg);
    }

    public InvalidConfigurationException(Throwable cause) {
        super(cause);
    }
}
