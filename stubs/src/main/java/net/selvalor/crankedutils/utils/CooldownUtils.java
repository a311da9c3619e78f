// Stand-in for CrankedUtils' CooldownUtils: named per-player cooldowns kept in the player's cache.
package net.selvalor.crankedutils.utils;

import net.selvalor.crankedutils.CrankedUtils;
import net.selvalor.crankedutils.utils.cache.cooldown.CurrentCooldown;
import org.bukkit.entity.Player;

public class CooldownUtils {
    private static CurrentCooldown get(Player player, String name) {
        return CrankedUtils.getInstance().getCacheManager().getCachedPlayer(player).getCooldown(name);
    }

    public static boolean isCooldownActive(Player player, String name) {
        CurrentCooldown cooldown = get(player, name);
        return cooldown != null && cooldown.isActive();
    }

    /** Time left, e.g. "1m 5s" ("0s" when none runs). */
    public static String getFormattedCooldown(Player player, String name) {
        CurrentCooldown cooldown = get(player, name);
        return TimeUtils.formatSeconds(cooldown == null ? 0 : cooldown.getSecondsLeft());
    }

    public static void registerCooldown(Player player, CurrentCooldown cooldown) {
        CrankedUtils.getInstance().getCacheManager().getCachedPlayer(player).registerCooldown(cooldown);
    }
}
