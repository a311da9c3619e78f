// Stand-in for CrankedUtils' CC: & colour codes and colour constants.
package net.selvalor.crankedutils.utils;

import org.bukkit.ChatColor;

public class CC {
    public static final String Red = ChatColor.RED.toString();
    public static final String RedB = ChatColor.RED.toString() + ChatColor.BOLD;
    public static final String Green = ChatColor.GREEN.toString();
    public static final String Gray = ChatColor.GRAY.toString();
    public static final String Yellow = ChatColor.YELLOW.toString();
    public static final String DarkPurple = ChatColor.DARK_PURPLE.toString();
    public static final String LightPurple = ChatColor.LIGHT_PURPLE.toString();
    public static final String Bold = ChatColor.BOLD.toString();

    public static String translate(String text) { return ChatColor.translateAlternateColorCodes('&', text); }
}
