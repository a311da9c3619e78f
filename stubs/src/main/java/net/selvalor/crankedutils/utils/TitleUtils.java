// Stand-in for CrankedUtils' TitleUtils: a title through Spigot 1.8.8's Player.sendTitle (fade times not kept).
package net.selvalor.crankedutils.utils;

import org.bukkit.entity.Player;

public class TitleUtils {
    public static void sendTitle(Player player, String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        player.sendTitle(title, subtitle);
    }
}
