// Stand-in for CrankedUtils' PotionEffectUtils: bless removes the harmful effects.
package net.selvalor.crankedutils.utils;

import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;

public class PotionEffectUtils {
    private static final PotionEffectType[] HARMFUL = {PotionEffectType.BLINDNESS, PotionEffectType.CONFUSION,
            PotionEffectType.HUNGER, PotionEffectType.POISON, PotionEffectType.SLOW, PotionEffectType.SLOW_DIGGING,
            PotionEffectType.WEAKNESS, PotionEffectType.WITHER};

    public static void bless(Player player) {
        for (PotionEffectType type : HARMFUL) player.removePotionEffect(type);
    }
}
