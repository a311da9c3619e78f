// Stand-in for CrankedUtils' EnderPearlThrowEvent: fired on a pearl throw; handlers may change the cooldown.
package net.selvalor.crankedutils.events;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class EnderPearlThrowEvent extends Event {
    private static final HandlerList HANDLERS = new HandlerList();
    private final Player player;
    private int cooldownInSeconds;

    public EnderPearlThrowEvent(Player player, int cooldownInSeconds) {
        this.player = player;
        this.cooldownInSeconds = cooldownInSeconds;
    }

    public Player getPlayer() { return player; }

    public int getCooldownInSeconds() { return cooldownInSeconds; }

    public void setCooldownInSeconds(int cooldownInSeconds) { this.cooldownInSeconds = cooldownInSeconds; }

    @Override
    public HandlerList getHandlers() { return HANDLERS; }

    public static HandlerList getHandlerList() { return HANDLERS; }
}
