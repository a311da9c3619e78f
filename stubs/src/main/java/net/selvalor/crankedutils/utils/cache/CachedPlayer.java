// Stand-in for CrankedUtils' CachedPlayer: a player's named caches and running cooldowns.
package net.selvalor.crankedutils.utils.cache;

import net.selvalor.crankedutils.utils.cache.cooldown.CurrentCooldown;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CachedPlayer {
    private final UUID uuid;
    private final Map<String, Cache> caches = new HashMap<>();
    private final Map<String, CurrentCooldown> cooldowns = new HashMap<>();

    public CachedPlayer(UUID uuid) { this.uuid = uuid; }

    public UUID getUuid() { return uuid; }

    public boolean hasCache(String name) { return caches.containsKey(name); }

    public Cache getCache(String name) { return caches.get(name); }

    public <C extends Cache> C registerCache(C cache) {
        caches.put(cache.getName(), cache);
        return cache;
    }

    public CurrentCooldown getCooldown(String name) { return cooldowns.get(name); }

    public void registerCooldown(CurrentCooldown cooldown) { cooldowns.put(cooldown.getName(), cooldown); }
}
