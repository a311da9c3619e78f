// Stand-in for CrankedUtils' PlayerUtils: giving items (overflow dropped, owner-only for a while) and ping.
package net.selvalor.crankedutils.utils;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PlayerUtils {
    /** Dropped item -> owner and the tick its protection ends. */
    private static final Map<Item, Pair<UUID, Integer>> PROTECTED = new HashMap<>();

    /** Gives the item; what does not fit drops at the player, only they may pick it up for seconds. */
    public static void giveOrDropProtectedItem(Player player, ItemStack item, int seconds) {
        int until = ((CraftServer) Bukkit.getServer()).getCurrentTick() + seconds * 20;
        for (ItemStack left : player.getInventory().addItem(item).values()) {
            PROTECTED.put(player.getWorld().dropItem(player.getLocation(), left), new Pair<>(player.getUniqueId(), until));
        }
    }

    /** False while the item is protected for someone else (called by the stand-in's pickup listener). */
    public static boolean mayPickUp(Player player, Item item) {
        Pair<UUID, Integer> owner = PROTECTED.get(item);
        if (owner == null) return true;
        if (owner.getLeft().equals(player.getUniqueId()) || owner.getRight() <= ((CraftServer) Bukkit.getServer()).getCurrentTick()) {
            PROTECTED.remove(item);
            return true;
        }
        return false;
    }

    /** The ping shown to players: the connection's measured ping. */
    public static int getSpoofedPing(Player player) { return ((CraftPlayer) player).getHandle().ping; }
}
