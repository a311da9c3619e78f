// Stand-in for FactionsUUID's FPlayer (com.massivecraft.factions): a player's faction and kill count, written for this plugin's calls.
package com.massivecraft.factions;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class FPlayer {
    private final UUID id;
    private Faction faction = Factions.getInstance().getWilderness();
    int kills;

    FPlayer(UUID id) {
        this.id = id;
    }

    public Player getPlayer() { return Bukkit.getPlayer(id); }

    public Faction getFaction() { return faction; }

    public boolean hasFaction() { return !faction.isWilderness(); }

    /** Leaves the current faction and joins the given one (the Wilderness keeps no members). */
    public void setFaction(Faction faction) {
        this.faction.removeFPlayer(this);
        this.faction = faction;
        if (!faction.isWilderness()) faction.addFPlayer(this);
    }

    public int getKills() { return kills; }
}
