// Stand-in for CrankedUtils' SoundUtils: success and error sounds to one player.
package net.selvalor.crankedutils.utils;

import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class SoundUtils {
    public static void playSuccessSound(Player player) { player.playSound(player.getLocation(), Sound.NOTE_PLING, 1, 2); }

    public static void playErrorSound(Player player) { player.playSound(player.getLocation(), Sound.VILLAGER_NO, 1, 1); }
}
