// Stand-in for CrankedUtils' PluginUtils: registers listeners with the plugin manager.
package net.selvalor.crankedutils.utils;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;

public class PluginUtils {
    public static void registerListeners(Plugin plugin, Listener... listeners) {
        for (Listener listener : listeners) Bukkit.getPluginManager().registerEvents(listener, plugin);
    }
}
