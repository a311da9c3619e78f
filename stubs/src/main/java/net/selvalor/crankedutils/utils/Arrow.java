// Stand-in for CrankedUtils' Arrow: the arrow glyph used in message prefixes.
package net.selvalor.crankedutils.utils;

public class Arrow {
    public static String arrow() { return "\u27A5"; }
}
