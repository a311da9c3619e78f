// Stand-in for CrankedUtils' StringUtils: nice names and rainbow text.
package net.selvalor.crankedutils.utils;

import org.bukkit.ChatColor;

public class StringUtils {
    private static final ChatColor[] RAINBOW = {ChatColor.RED, ChatColor.GOLD, ChatColor.YELLOW, ChatColor.GREEN,
            ChatColor.AQUA, ChatColor.BLUE, ChatColor.LIGHT_PURPLE};

    /** "DARK_RED" -> "Dark Red". */
    public static String toNiceString(String text) {
        StringBuilder out = new StringBuilder();
        for (String word : text.toLowerCase().split("[_ ]+")) {
            if (word.isEmpty()) continue;
            if (out.length() > 0) out.append(' ');
            out.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return out.toString();
    }

    /** Each non-space character gets the next rainbow colour (section-sign codes). */
    public static String rainbowify(String text) {
        StringBuilder out = new StringBuilder();
        int i = 0;
        for (char c : text.toCharArray()) {
            if (c != ' ') out.append(RAINBOW[i++ % RAINBOW.length]);
            out.append(c);
        }
        return out.toString();
    }
}
