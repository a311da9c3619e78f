// Stand-in for CrankedUtils' AnimationUtils: kill effects.
package net.selvalor.crankedutils.utils;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;

public class AnimationUtils {
    /** A burst of redstone-block break particles where the player died. */
    public static void sendDeathEffect(Player player) {
        player.getWorld().playEffect(player.getLocation(), Effect.STEP_SOUND, Material.REDSTONE_BLOCK.getId());
    }

    /** Harmless lightning at the location. */
    public static void sendLightning(Player player, Location location) {
        location.getWorld().strikeLightningEffect(location);
    }
}
