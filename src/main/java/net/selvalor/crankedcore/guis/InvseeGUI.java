/*
 * Shows a read-only, five-row copy of another player's inventory. The 36 main slots fill the top
 * four rows, and the fifth row holds the armour pieces between filler panes.
 */
package net.selvalor.crankedcore.guis;

import dev.triumphteam.gui.guis.GuiItem;
import dev.triumphteam.gui.guis.PaginatedGui;

import net.selvalor.crankedutils.utils.items.ItemBuilder;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class InvseeGUI {
    private PaginatedGui gui;
    public InvseeGUI(Player viewer, Player toView){
        this.gui = new PaginatedGui(5, 54, toView.getName() + "'s Inventory");
        this.gui.setDefaultClickAction((event) -> {
            event.setCancelled(true);
        });
        // Index i of getContents maps straight to GUI slot i, so Bukkit's hotbar indices 0 to 8
        // land in the top row. Empty inventory slots are skipped and stay blank.
        ItemStack[] items = toView.getInventory().getContents();

        for(int i = 0; i < 36; i++){
            if(items[i] == null) continue;
            this.gui.setItem(i, new GuiItem(items[i]));
        }
        // Bottom bar
        this.gui.setItem(36, getFillterItem());
        this.gui.setItem(37, getFillterItem());
        this.gui.setItem(40, getFillterItem());
        this.gui.setItem(43, getFillterItem());
        this.gui.setItem(44, getFillterItem());

        // Armour goes in slots 38, 39, 41 and 42 of the last row (slots 36 to 44). The fillers sit
        // at 36, 37, 40, 43 and 44, so slot 40 separates the chestplate from the leggings.
        PlayerInventory oldInv = toView.getInventory();
        if(oldInv.getHelmet() != null){
            this.gui.setItem(38, new GuiItem(oldInv.getHelmet()));
        }

        if(oldInv.getChestplate() != null){
            this.gui.setItem(39, new GuiItem(oldInv.getChestplate()));
        }

        if(oldInv.getLeggings() != null){
            this.gui.setItem(41, new GuiItem(oldInv.getLeggings()));
        }

        if(oldInv.getBoots() != null){
            this.gui.setItem(42, new GuiItem(oldInv.getBoots()));
        }
    }

    /**
     * Builds a new pane with data value 7 on each call, so every filler slot gets its own GuiItem
     * instance.
     */
    public GuiItem getFillterItem(){
        return new GuiItem(new ItemBuilder(Material.STAINED_GLASS_PANE, 1, (short) 7, "&7 ").colorize().build());
    }

    public PaginatedGui getGui(){
        return this.gui;
    }
}
