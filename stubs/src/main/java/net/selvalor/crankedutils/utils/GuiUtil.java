// Stand-in for CrankedUtils' GuiUtil: common triumph-gui items.
package net.selvalor.crankedutils.utils;

import dev.triumphteam.gui.guis.GuiItem;
import net.selvalor.crankedutils.utils.items.ItemBuilder;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class GuiUtil {
    /** A gray pane with a blank name; clicking it does nothing. */
    public static GuiItem createFillerGuiItem() {
        return new GuiItem(new ItemBuilder(Material.STAINED_GLASS_PANE).setColor(DyeColor.GRAY).setName(" ").build(),
                event -> event.setCancelled(true));
    }

    public static ItemStack createPreviousItem() { return new ItemBuilder(Material.ARROW, "&cPrevious Page").colorize().build(); }

    public static ItemStack createNextItem() { return new ItemBuilder(Material.ARROW, "&aNext Page").colorize().build(); }
}
