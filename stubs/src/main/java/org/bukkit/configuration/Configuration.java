// Stand-in for the Bukkit 1.8.8 configuration API (org.bukkit.configuration), written for this plugin's calls.
package org.bukkit.configuration;

public interface Configuration extends ConfigurationSection {
    void setDefaults(Configuration defaults);

    Configuration getDefaults();
}
