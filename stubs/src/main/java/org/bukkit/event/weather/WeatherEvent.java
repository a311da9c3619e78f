// Stand-in for the Bukkit 1.8.8 event API (org.bukkit.event.weather), written for this plugin's calls.
package org.bukkit.event.weather;

import org.bukkit.World;
import org.bukkit.event.Event;

public abstract class WeatherEvent extends Event {
    public WeatherEvent(World where) {
    }
}
