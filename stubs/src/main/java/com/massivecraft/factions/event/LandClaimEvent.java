// Stand-in for FactionsUUID's LandClaimEvent (com.massivecraft.factions.event), written for this plugin's calls.
package com.massivecraft.factions.event;

import com.massivecraft.factions.FLocation;
import com.massivecraft.factions.FPlayer;
import com.massivecraft.factions.Faction;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class LandClaimEvent extends Event implements Cancellable {
    private static final HandlerList handlers = new HandlerList();
    private final FLocation location;
    private final Faction faction;
    private final FPlayer fPlayer;
    private boolean cancelled;

    public LandClaimEvent(FLocation location, Faction faction, FPlayer fPlayer) {
        this.location = location;
        this.faction = faction;
        this.fPlayer = fPlayer;
    }

    public FLocation getLocation() { return location; }

    public Faction getFaction() { return faction; }

    public Player getPlayer() { return fPlayer.getPlayer(); }

    @Override
    public boolean isCancelled() { return cancelled; }

    @Override
    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }

    @Override
    public HandlerList getHandlers() { return handlers; }

    public static HandlerList getHandlerList() { return handlers; }
}
