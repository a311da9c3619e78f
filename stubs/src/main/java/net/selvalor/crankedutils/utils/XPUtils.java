// Stand-in for CrankedUtils' XPUtils: total experience points with the 1.8 level formula.
package net.selvalor.crankedutils.utils;

import org.bukkit.entity.Player;

public class XPUtils {
    /** Points needed to go from level to level + 1. */
    public static int getExpToNext(int level) {
        return level >= 30 ? 9 * level - 158 : level >= 15 ? 5 * level - 38 : 2 * level + 7;
    }

    /** Points needed to reach level from 0. */
    public static int getExpAtLevel(int level) {
        if (level <= 16) return level * level + 6 * level;
        if (level <= 31) return (int) (2.5 * level * level - 40.5 * level + 360);
        return (int) (4.5 * level * level - 162.5 * level + 2220);
    }

    public static int getTotalExperience(Player player) {
        return getExpAtLevel(player.getLevel()) + Math.round(player.getExp() * getExpToNext(player.getLevel()));
    }

    public static void setTotalExperience(Player player, int points) {
        points = Math.max(0, points);
        int level = 0;
        while (getExpAtLevel(level + 1) <= points) level++;
        player.setLevel(level);
        player.setExp((points - getExpAtLevel(level)) / (float) getExpToNext(level));
        player.setTotalExperience(points);
    }

    public static void addExperience(Player player, int points) {
        setTotalExperience(player, getTotalExperience(player) + points);
    }

    public static void removeExperience(Player player, int points) {
        setTotalExperience(player, getTotalExperience(player) - points);
    }
}
