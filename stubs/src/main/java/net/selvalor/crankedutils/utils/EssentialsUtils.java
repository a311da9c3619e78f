// Stand-in for CrankedUtils' EssentialsUtils: the Essentials stand-in and its users.
package net.selvalor.crankedutils.utils;

import com.earth2me.essentials.Essentials;
import org.bukkit.entity.Player;

public class EssentialsUtils {
    /** The stand-in is not a loaded plugin, so it is reached through its static instance. */
    public static Essentials getEssentials() { return Essentials.getInstance(); }

    public static boolean isVanished(Player player) { return getEssentials().getUser(player).isVanished(); }

    /** Drops the player's pending /tpa request. */
    public static void clearTeleportRequests(Player player) { getEssentials().getUser(player).requestTeleport(null, false); }
}
