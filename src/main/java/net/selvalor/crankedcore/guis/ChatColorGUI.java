/*
 * Builds a one-row picker of nine stained glass panes, one per chat color, tied to a single
 * CrankedUser. Clicking a pane stores that color as the user's chat color and leaves the menu
 * open.
 */
package net.selvalor.crankedcore.guis;

import dev.triumphteam.gui.guis.Gui;
import dev.triumphteam.gui.guis.GuiItem;

import lombok.Getter;

import net.selvalor.crankedcore.data.CrankedUser;
import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.StringUtils;
import net.selvalor.crankedutils.utils.items.ItemBuilder;

import org.bukkit.ChatColor;
import org.bukkit.Material;

@Getter
public class ChatColorGUI {

    private final Gui chatColorGUI;
    private final CrankedUser crankedUser;

    public ChatColorGUI(CrankedUser crankedUser) {
        this.crankedUser = crankedUser;
        chatColorGUI = new Gui(1, "Select a chat color");
        // Slots 0 to 8 fill the whole nine-slot row. Each short is the pane's data value, which
        // sets its glass color to match the chat color beside it.
        addPaneToGUI(0, (short) 14, ChatColor.RED);
        addPaneToGUI(1, (short) 5, ChatColor.GREEN);
        addPaneToGUI(2, (short) 3, ChatColor.AQUA);
        addPaneToGUI(3, (short) 10, ChatColor.DARK_PURPLE);
        addPaneToGUI(4, (short) 6, ChatColor.LIGHT_PURPLE);
        addPaneToGUI(5, (short) 4, ChatColor.YELLOW);
        addPaneToGUI(6, (short) 1, ChatColor.GOLD);
        addPaneToGUI(7, (short) 0, ChatColor.WHITE);
        addPaneToGUI(8, (short) 15, ChatColor.BLACK);
        chatColorGUI.setDefaultClickAction(event -> event.setCancelled(true));
    }


    public void addPaneToGUI(int slot, short colorCode, ChatColor chatColor) {
        // The pane name is the color's formatted name drawn in that color and in bold. The click
        // handler does nothing but call setChatColor on the user.
        chatColorGUI.setItem(slot, new GuiItem(new ItemBuilder(Material.STAINED_GLASS_PANE, 1, colorCode, CC.translate(chatColor + CC.Bold + StringUtils.toNiceString(chatColor.name())), CC.translate("&7Click this to select this chat color.")).build(), event -> {
            crankedUser.setChatColor(chatColor);
        }));
    }
}
