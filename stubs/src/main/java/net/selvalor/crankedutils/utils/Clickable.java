// Stand-in for CrankedUtils' Clickable: a chat line whose parts have hover text and run a command on click.
package net.selvalor.crankedutils.utils;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class Clickable {
    private final StringBuilder text = new StringBuilder();
    private String hover;
    private String command;

    public Clickable(String text) { this.text.append(CC.translate(text)); }

    public Clickable(String text, String hover, String command) { add(text, hover, command); }

    public Clickable add(String text, String hover, String command) {
        this.text.append(CC.translate(text));
        this.hover = this.hover == null ? CC.translate(hover) : this.hover + " | " + CC.translate(hover);
        this.command = this.command == null ? command : this.command + " | " + command;
        return this;
    }

    public void sendToPlayer(Player player) { ((CraftPlayer) player).sendComponent(text.toString(), hover, command); }
}
