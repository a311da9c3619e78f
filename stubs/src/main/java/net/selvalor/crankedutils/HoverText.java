// Stand-in for CrankedUtils' HoverText: a hover line with & colour codes translated.
package net.selvalor.crankedutils;

import net.selvalor.crankedutils.utils.CC;

public class HoverText {
    private final String text;

    private HoverText(String text) { this.text = text; }

    public static HoverText formatColors(String text) { return new HoverText(CC.translate(text)); }

    public String getText() { return text; }
}
