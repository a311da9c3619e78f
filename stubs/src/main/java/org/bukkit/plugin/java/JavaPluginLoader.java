// Stand-in for the Bukkit 1.8.8 plugin API (org.bukkit.plugin.java), written for this plugin's calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Level;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.event.server.PluginDisableEvent;
import org.bukkit.event.server.PluginEnableEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginLoader;
import org.bukkit.plugin.SimplePluginManager;

public final class JavaPluginLoader implements PluginLoader {
    final Server server;

    public JavaPluginLoader(Server instance) {
        server = instance;
    }

    /** Stand-in only (Bukkit loads from a jar file): makes the plugin 'main' from the loader, adds it to the
     * plugin manager and calls onLoad; the plugin is not enabled yet. */
    public JavaPlugin load(PluginDescriptionFile description, ClassLoader classLoader, File dataFolder) {
        JavaPlugin plugin;
        try {
            plugin = Class.forName(description.getMain(), true, classLoader).asSubclass(JavaPlugin.class).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot load plugin " + description.getFullName(), e);
        }
        plugin.init(this, description, dataFolder, classLoader);
        ((SimplePluginManager) server.getPluginManager()).addPlugin(plugin);
        plugin.getLogger().info("Loading " + description.getFullName());
        plugin.onLoad();
        return plugin;
    }

    public void enablePlugin(Plugin plugin) {
        if (plugin.isEnabled()) {
            return;
        }
        plugin.getLogger().info("Enabling " + plugin.getDescription().getFullName());
        // A plugin that is not a JavaPlugin fails the cast inside this try and is only logged,
        // unlike Bukkit, which rejects it first with IllegalArgumentException.
        try {
            ((JavaPlugin) plugin).setEnabled(true);
        } catch (Throwable ex) {
            plugin.getLogger().log(Level.SEVERE, "Error occurred while enabling " + plugin.getDescription().getFullName() + " (Is it up to date?)", ex);
        }
        Bukkit.getPluginManager().callEvent(new PluginEnableEvent(plugin));
    }

    public void disablePlugin(Plugin plugin) {
        if (!plugin.isEnabled()) {
            return;
        }
        plugin.getLogger().info("Disabling " + plugin.getDescription().getFullName());
        Bukkit.getPluginManager().callEvent(new PluginDisableEvent(plugin));
        // The same cast failure is only logged here as well, rather than being rejected first.
        try {
            ((JavaPlugin) plugin).setEnabled(false);
        } catch (Throwable ex) {
            plugin.getLogger().log(Level.SEVERE, "Error occurred while disabling " + plugin.getDescription().getFullName() + " (Is it up to date?)", ex);
        }
    }
}
