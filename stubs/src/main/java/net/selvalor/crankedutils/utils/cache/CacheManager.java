// Stand-in for CrankedUtils' player cache manager: one CachedPlayer per UUID, made on first use.
package net.selvalor.crankedutils.utils.cache;

import org.bukkit.entity.Player;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CacheManager {
    private final Map<UUID, CachedPlayer> players = new HashMap<>();

    public CachedPlayer getCachedPlayer(Player player) {
        CachedPlayer cached = players.get(player.getUniqueId());
        if (cached == null) {
            cached = new CachedPlayer();
            players.put(player.getUniqueId(), cached);
        }
        return cached;
    }
}
