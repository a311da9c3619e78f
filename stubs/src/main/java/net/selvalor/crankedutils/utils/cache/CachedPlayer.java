// Stand-in for CrankedUtils' CachedPlayer: a player's named caches and running cooldowns.
package net.selvalor.crankedutils.utils.cache;

import net.selvalor.crankedutils.utils.cache.cooldown.CurrentCooldown;

import java.util.HashMap;
import java.util.Map;

public class CachedPlayer {
    private final Map<String, Cache> caches = new HashMap<>();
    private final Map<String, CurrentCooldown> cooldowns = new HashMap<>();

    public boolean hasCache(String name) { return caches.containsKey(name); }

    public Cache getCache(String name) { return caches.get(name); }

    public <C extends Cache> C registerCache(C cache) {
        caches.put(cache.getName(), cache);
        return cache;
    }

    public CurrentCooldown getCooldown(String name) { return cooldowns.get(name); }

    public void registerCooldown(CurrentCooldown cooldown) { cooldowns.put(cooldown.getName(), cooldown); }
}
