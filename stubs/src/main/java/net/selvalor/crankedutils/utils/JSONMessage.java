// Stand-in for CrankedUtils' JSONMessage: a chat line of text parts and item parts (hover shows the item).
package net.selvalor.crankedutils.utils;

import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemStack;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class JSONMessage {
    private final StringBuilder text = new StringBuilder();
    private String hover;

    public JSONMessage(String text, ChatColor color) { this.text.append(color).append(text); }

    public JSONMessage addText(String text) {
        this.text.append(text);
        return this;
    }

    public JSONMessage addItem(ItemStack item, String text) {
        this.text.append(text);
        hover = hover == null ? CraftItemStack.describe(item) : hover + " | " + CraftItemStack.describe(item);
        return this;
    }

    public void sendToPlayer(Player player) { ((CraftPlayer) player).sendComponent(text.toString(), hover, null); }
}
