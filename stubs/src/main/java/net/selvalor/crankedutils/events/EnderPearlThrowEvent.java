// Stand-in for CrankedUtils' EnderPearlThrowEvent: fired on a pearl throw; handlers may change the cooldown.
package net.selvalor.crankedutils.events;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class EnderPearlThrowEvent extends Event {
    private static final HandlerList HANDLERS = new HandlerList();
    private int cooldownInSeconds;

    public EnderPearlThrowEvent(Player player, int cooldownInSeconds) {
        this.cooldownInSeconds = cooldownInSeconds;
    }

    public int getCooldownInSeconds() { return cooldownInSeconds; }

    @Override
    public HandlerList getHandlers() { return HANDLERS; }

    public static HandlerList getHandlerList() { return HANDLERS; }
}
