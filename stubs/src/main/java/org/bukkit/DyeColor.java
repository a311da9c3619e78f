// Stand-in for Bukkit 1.8.8's DyeColor: wool data and dye data values.
package org.bukkit;

public enum DyeColor {
    WHITE, ORANGE, MAGENTA, LIGHT_BLUE, YELLOW, LIME, PINK, GRAY, SILVER, CYAN, PURPLE, BLUE, BROWN, GREEN, RED, BLACK;

    public byte getData() {
        return (byte) ordinal();
    }

    public byte getWoolData() {
        return (byte) ordinal();
    }
}
