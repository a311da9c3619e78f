package net.selvalor.crankedcore.listeners;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.weather.WeatherChangeEvent;

public class AlwaysSunnyListener implements Listener {

    @EventHandler
    public void onWeatherChange(WeatherChangeEvent e) {
        // Only a change to rain is stopped; clearing up is left alone.
        if (e.toWeatherState()) {
            e.setCancelled(true);
        }
    }
}
