/*
 * Shows a player's pending gifts in a six-row paginated menu and hands a gift's item over when it
 * is clicked. The constructor fetches or creates the player's CrankedUser and builds the menu with
 * all interactions disabled. It then frames the menu with filler, adds the page arrows, and adds
 * one entry per gift in list order.
 */
package net.selvalor.crankedcore.guis;

import dev.triumphteam.gui.guis.Gui;
import dev.triumphteam.gui.guis.GuiItem;
import dev.triumphteam.gui.guis.PaginatedGui;

import lombok.Getter;

import net.selvalor.crankedcore.CrankedCore;
import net.selvalor.crankedcore.data.CrankedUser;
import net.selvalor.crankedcore.data.CrankedUserManager;
import net.selvalor.crankedutils.utils.InventoryUtils;
import net.selvalor.crankedutils.utils.items.ItemBuilder;
import net.kyori.adventure.text.Component;

import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

@Getter
public class GiftsGUI {

    private static final GuiItem FILLER_ITEM = new GuiItem(new ItemBuilder(Material.STAINED_GLASS_PANE).setColor(DyeColor.GRAY).setName("").build());
    private static final ItemStack PREV_PAGE_ITEM = new ItemBuilder(Material.ARROW, "&c<- Previous Page", "&7Right-Click&7 to go to the previous page.").colorize().build();
    private static final ItemStack NEXT_PAGE_ITEM = new ItemBuilder(Material.ARROW, "&aNext Page ->", "&7Right-Click&7 to go to the next page.").colorize().build();

    private final PaginatedGui gui;

    public GiftsGUI(Player player) {
        CrankedUserManager crankedUserManager = CrankedCore.getInstance().getCrankedUserManager();
        CrankedUser crankedUser = crankedUserManager.getCrankedUser(player.getUniqueId());

        // A 6x9 menu has 26 border slots, which leaves 4x7 = 28 interior slots. That matches
        // pageSize, so each page fills exactly the framed area.
        this.gui = Gui.paginated()
                .title(Component.text("Gifts"))
                .pageSize(28)
                .rows(6)
                .disableAllInteractions()
                .create();

        gui.getFiller().fillBorder(FILLER_ITEM);
        // These are set after fillBorder, so the arrows replace the gray filler at bottom-row
        // columns 3 and 7.
        gui.setItem(6, 3, new GuiItem(PREV_PAGE_ITEM, event -> {
            getGui().previous();
        }));

        gui.setItem(6, 7, new GuiItem(NEXT_PAGE_ITEM, event -> {
            getGui().next();
        }));

        for (int i = 0; i < crankedUser.getGifts().size(); i++) {
            int finalI = i;
            // At click time the handler reads the gift again by its index in the user's list and
            // gives its item through InventoryUtils. It then removes that list entry and closes
            // the menu.
            gui.addItem(new GuiItem(crankedUser.getGifts().get(i).createGuiGiftItem(), event -> {
                InventoryUtils.giveItemToPlayer(player, crankedUser.getGifts().get(finalI).getItemStack());
                crankedUser.getGifts().remove(finalI);
                player.closeInventory();
            }));
        }

    }

}
