/*
 * Builds a one-row menu linking to four item catalogues from other modules: admin armor, admin
 * weapons, star items and masks. The constructor creates the Gui and blocks item movement, then
 * adds one button per catalogue. addItem fills the next free slot, so the order of the calls fixes
 * the left-to-right order of the buttons. Each button closes the viewer's current inventory and
 * then opens its catalogue for the stored player.
 */
package net.selvalor.crankedcore.guis;

import dev.triumphteam.gui.guis.Gui;
import dev.triumphteam.gui.guis.GuiItem;

import lombok.Getter;

import net.selvalor.adminarmor.inventory.AdminArmorInventory;
import net.selvalor.adminweapons.inventory.AdminWeaponsInventory;
import net.selvalor.crankedmasks.inventory.MasksInventory;
import net.selvalor.crankedutils.utils.items.ItemBuilder;
import net.selvalor.staritems.StarItemsAPI;
import net.selvalor.staritems.inventory.StarItemsInventory;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public class AdminItemsGUI {

    @Getter
    private final Gui adminItemGUI;
    /**
     * This is the player the menu was built for, and every button opens its catalogue for this
     * stored player rather than reading one from the click event.
     */
    private final Player player;

    public AdminItemsGUI(Player player) {
        this.player = player;
        this.adminItemGUI = new Gui(1, "Admin Items");
        // Cancelling every click keeps the buttons from being taken out of the menu.
        adminItemGUI.setDefaultClickAction(event -> event.setCancelled(true));
        addAdminArmorToGUI();
        addAdminWeaponsToGUI();
        addStarItemsToGUI();
        addMasksToGUI();
    }

    public void addAdminArmorToGUI() {
        ItemBuilder itemBuilder = new ItemBuilder(Material.DIAMOND_CHESTPLATE, "&c&lAdmin Armor", "&7Click to view all admin armor", "&7currently unvaulted on the server");
        adminItemGUI.addItem(new GuiItem(itemBuilder.setGlowing().colorize().build(), event -> {
            // Closing first ends this menu before the new catalogue view is opened.
            player.closeInventory();
            AdminArmorInventory adminArmorInventory = new AdminArmorInventory();
            adminArmorInventory.getUI().open(player);
        }));
    }

    public void addAdminWeaponsToGUI() {
        ItemBuilder itemBuilder = new ItemBuilder(Material.GOLD_SWORD, "&6&lAdmin Weapons", "&7Click to view all admin weapons", "&7currently unvaulted on the server");
        adminItemGUI.addItem(new GuiItem(itemBuilder.setGlowing().colorize().build(), event -> {
            player.closeInventory();
            AdminWeaponsInventory adminWeaponsInventory = new AdminWeaponsInventory();
            adminWeaponsInventory.getUI().open(player);
        }));
    }

    public void addStarItemsToGUI() {
        ItemBuilder itemBuilder = new ItemBuilder(Material.NETHER_STAR, "&d&lStar Items", "&7Click to view all star items", "&7currently unvaulted on the server");
        adminItemGUI.addItem(new GuiItem(itemBuilder.setGlowing().colorize().build(), event -> {
            player.closeInventory();
            // The star items view is obtained through StarItemsAPI rather than constructed here
            // like the other three.
            StarItemsInventory starItemsInventory = StarItemsAPI.getStarItemsUI();
            starItemsInventory.getUI().open(player);
        }));
    }

    public void addMasksToGUI() {
        ItemBuilder itemBuilder = new ItemBuilder(Material.SKULL_ITEM, "&a&lMasks", "&7Click to view all masks", "&7currently unvaulted on the server");
        // The masks button is built without setGlowing, unlike the other three buttons.
        adminItemGUI.addItem(new GuiItem(itemBuilder.colorize().build(), event -> {
            player.closeInventory();
            MasksInventory masksInventory = new MasksInventory();
            masksInventory.getUI().open(player);
        }));
    }

}
