// Stand-in for the server's combat-tag plugin API (net.selvalor.combatlog), written from this plugin's calls.
// A tag lasts 15 seconds (300 ticks) from the last hit.
package net.selvalor.combatlog;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.selvalor.crankedutils.events.PlayerCombatEnterEvent;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;

public final class CombatTagAPI {
    private static final Map<UUID, Integer> TAG_ENDS = new HashMap<>();

    private CombatTagAPI() {
    }

    private static int tick() { return ((CraftServer) Bukkit.getServer()).getCurrentTick(); }

    public static boolean isInCombat(Player player) {
        Integer end = TAG_ENDS.get(player.getUniqueId());
        return end != null && end > tick();
    }

    public static void removePlayerFromCombat(Player player) {
        TAG_ENDS.remove(player.getUniqueId());
    }

    /** Stand-in extra: tags (or re-tags) the player; fires PlayerCombatEnterEvent when the player was not in combat. */
    public static void tag(Player player) {
        boolean wasInCombat = isInCombat(player);
        TAG_ENDS.put(player.getUniqueId(), tick() + 300);
        if (!wasInCombat) Bukkit.getPluginManager().callEvent(new PlayerCombatEnterEvent(player));
    }
}
