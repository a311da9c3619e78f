// Stand-in for FactionsUUID's Factions registry (com.massivecraft.factions), written for this plugin's calls.
package com.massivecraft.factions;

import java.util.LinkedHashMap;
import java.util.Map;

public class Factions {
    private static final Factions INSTANCE = new Factions();
    private final Map<String, Faction> byId = new LinkedHashMap<>();
    private int nextId = 1;

    private Factions() {
        add(new Faction("0", "Wilderness"));
        add(new Faction("-2", "WarZone"));
    }

    private Faction add(Faction faction) {
        byId.put(faction.getId(), faction);
        return faction;
    }

    public static Factions getInstance() { return INSTANCE; }

    public Faction getFactionById(String id) { return byId.get(id); }

    public Faction getByTag(String tag) {
        for (Faction faction : byId.values()) {
            if (faction.getTag().equalsIgnoreCase(tag)) return faction;
        }
        return null;
    }

    public Faction getWilderness() { return byId.get("0"); }

    public Faction getWarZone() { return byId.get("-2"); }

    /** Stand-in extra (the real one creates then sets the tag): a new normal faction. */
    public Faction createFaction(String tag) { return add(new Faction(String.valueOf(nextId++), tag)); }
}
