// Stand-in for FactionsUUID's Faction (com.massivecraft.factions), written for this plugin's calls.
// Ids as in FactionsUUID: "0" Wilderness (unclaimed land, holds no members), "-2" WarZone.
package com.massivecraft.factions;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.entity.Player;

public class Faction {
    private final String id;
    private final String tag;
    private final Set<FPlayer> fplayers = new HashSet<>();

    Faction(String id, String tag) {
        this.id = id;
        this.tag = tag;
    }

    public String getId() { return id; }

    public String getTag() { return tag; }

    public boolean isWilderness() { return id.equals("0"); }

    public boolean isWarZone() { return id.equals("-2"); }

    /**
     * Only Wilderness and WarZone are excluded here, as this stub has no SafeZone; FactionsUUID
     * also excludes SafeZone (id "-1").
     */
    public boolean isNormal() { return !isWilderness() && !isWarZone(); }

    public boolean addFPlayer(FPlayer fplayer) { return fplayers.add(fplayer); }

    public boolean removeFPlayer(FPlayer fplayer) { return fplayers.remove(fplayer); }

    public ArrayList<Player> getOnlinePlayers() {
        ArrayList<Player> online = new ArrayList<>();
        for (FPlayer fplayer : fplayers) {
            Player player = fplayer.getPlayer();
            if (player != null) online.add(player);
        }
        return online;
    }
}
