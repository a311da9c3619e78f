// Stand-in for the maker's CrankedMasks plugin: a menu of every mask item; a click gives a copy.
package net.selvalor.crankedmasks.inventory;

import dev.triumphteam.gui.guis.Gui;
import dev.triumphteam.gui.guis.GuiItem;
import net.selvalor.crankedmasks.CrankedMasks;
import net.selvalor.crankedmasks.struct.Mask;
import org.bukkit.inventory.ItemStack;

public class MasksInventory {

    private final Gui ui = new Gui(1, "Masks");

    public MasksInventory() {
        ui.setDefaultClickAction(event -> event.setCancelled(true));
        for (Mask mask : CrankedMasks.getInstance().getMasksRegister().getMasks()) {
            ItemStack item = mask.getItem();
            ui.addItem(new GuiItem(item, event -> event.getWhoClicked().getInventory().addItem(item.clone())));
        }
    }

    public Gui getUI() {
        return ui;
    }
}
