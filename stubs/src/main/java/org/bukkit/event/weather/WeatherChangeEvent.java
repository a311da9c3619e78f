// Stand-in for the Bukkit 1.8.8 event API (org.bukkit.event.weather), written for this plugin's calls.
package org.bukkit.event.weather;

import org.bukkit.World;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;

public class WeatherChangeEvent extends WeatherEvent implements Cancellable {
    private static final HandlerList handlers = new HandlerList();
    private boolean to;
    private boolean cancel;

    public WeatherChangeEvent(World world, boolean to) {
        // This stub's WeatherEvent drops the world, unlike Bukkit, whose getWorld returns it.
        super(world);
        this.to = to;
    }

    public boolean toWeatherState() {
        return to;
    }

    public boolean isCancelled() {
        return cancel;
    }

    public void setCancelled(boolean cancel) {
        this.cancel = cancel;
    }

    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
