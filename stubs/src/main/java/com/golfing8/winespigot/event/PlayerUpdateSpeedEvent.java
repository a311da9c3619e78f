// Stand-in for WineSpigot's PlayerUpdateSpeedEvent (fired when a player's walk or fly speed changes), written for this plugin's calls.
package com.golfing8.winespigot.event;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class PlayerUpdateSpeedEvent extends Event implements Cancellable {
    private static final HandlerList handlers = new HandlerList();
    private Player player;
    private float newSpeed;
    private boolean cancel;

    public PlayerUpdateSpeedEvent(Player player, float oldSpeed, float newSpeed) {
        super();
        this.player = player;
        this.newSpeed = newSpeed;
    }

    public Player getPlayer() {
        return player;
    }

    public float getNewSpeed() {
        return newSpeed;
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
