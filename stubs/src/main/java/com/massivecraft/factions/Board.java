// Stand-in for FactionsUUID's Board (com.massivecraft.factions): chunk -> faction id, written for this plugin's calls.
package com.massivecraft.factions;

import java.util.HashMap;
import java.util.Map;

public class Board {
    private static final Board INSTANCE = new Board();
    private final Map<FLocation, String> ids = new HashMap<>();

    public static Board getInstance() { return INSTANCE; }

    public String getIdAt(FLocation location) {
        String id = ids.get(location);
        return id == null ? "0" : id;
    }

    public Faction getFactionAt(FLocation location) { return Factions.getInstance().getFactionById(getIdAt(location)); }

    public void setFactionAt(Faction faction, FLocation location) {
        if (faction.isWilderness()) ids.remove(location);
        else ids.put(location, faction.getId());
    }
}
