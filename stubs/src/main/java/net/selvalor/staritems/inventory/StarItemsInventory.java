// Stand-in for the maker's StarItems plugin: a menu of the star items (and items added to it); a click
// gives a copy.
package net.selvalor.staritems.inventory;

import dev.triumphteam.gui.guis.Gui;
import dev.triumphteam.gui.guis.GuiItem;
import java.util.List;
import org.bukkit.inventory.ItemStack;

public class StarItemsInventory {

    private final Gui ui;

    public StarItemsInventory(List<ItemStack> items) {
        ui = new Gui(Math.max(1, (items.size() + 8) / 9), "Star Items");
        ui.setDefaultClickAction(event -> event.setCancelled(true));
        for (ItemStack item : items) {
            ui.addItem(new GuiItem(item, event -> event.getWhoClicked().getInventory().addItem(item.clone())));
        }
    }

    public Gui getUI() {
        return ui;
    }
}
