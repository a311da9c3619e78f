// Stand-in for FactionsUUID's FPlayers (com.massivecraft.factions), written for this plugin's calls.
package com.massivecraft.factions;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;

public class FPlayers {
    private static final FPlayers INSTANCE = new FPlayers();
    private final Map<UUID, FPlayer> players = new HashMap<>();

    public static FPlayers getInstance() { return INSTANCE; }

    public FPlayer getByPlayer(Player player) {
        FPlayer fplayer = players.get(player.getUniqueId());
        if (fplayer == null) {
            fplayer = new FPlayer(player.getUniqueId());
            players.put(player.getUniqueId(), fplayer);
        }
        return fplayer;
    }
}
