/*
 * Shows a kit's loot in a four-row menu. The bottom row is reserved for fillers and a back button,
 * which returns to the kit list this kit belongs to.
 */
package net.selvalor.crankedcore.guis;

import dev.triumphteam.gui.guis.Gui;
import dev.triumphteam.gui.guis.GuiItem;

import net.selvalor.crankedcore.struct.kits.Kit;
import net.selvalor.crankedutils.utils.GuiUtil;
import net.selvalor.crankedutils.utils.items.ItemBuilder;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class KitPreviewGUI {
    private final Gui gui;
    public KitPreviewGUI(Player player, Kit kit){
        this.gui = new Gui(4, "Previewing " + kit.getDisplayName() + " Kit");
        this.gui.setDefaultClickAction(event -> {
            event.setCancelled(true);
        });

        // Loot fills the free slots in list order through addItem. The top three rows hold 27
        // items before the bottom row is reached.
        for(ItemStack item : kit.getLootList()){
            this.gui.addItem(new GuiItem(item));
        }

        ItemStack backPage = new ItemBuilder(Material.ARROW, "&c<- Go Back", "&7Right-Click&7 to go back.").colorize().build();
        // 8 + 3 * 9 = 35, the rightmost slot of the fourth row when rows are counted from zero.
        // The handler fires on any click type, and it builds a new list menu, so access and
        // cooldowns are read again.
        this.gui.setItem(8 + 3 * 9, new GuiItem(backPage, event -> {
            if(kit.isGkit()){
                GodlyKitsGUI gkitsGUI = new GodlyKitsGUI(player);
                gkitsGUI.getGui().open(player);
            }else{
                RankedKitsGUI rankedKitsGUI = new RankedKitsGUI(player);
                rankedKitsGUI.getGui().open(player);
            }
        }));

        // Filler items on the bottom row
        this.gui.setItem(7 + 3 * 9, GuiUtil.createFillerGuiItem());
        this.gui.setItem(6 + 3 * 9, GuiUtil.createFillerGuiItem());
        this.gui.setItem(5 + 3 * 9, GuiUtil.createFillerGuiItem());
        this.gui.setItem(4 + 3 * 9, GuiUtil.createFillerGuiItem());
        this.gui.setItem(3 + 3 * 9, GuiUtil.createFillerGuiItem());
        this.gui.setItem(2 + 3 * 9, GuiUtil.createFillerGuiItem());
        this.gui.setItem(1 + 3 * 9, GuiUtil.createFillerGuiItem());
        this.gui.setItem(0 + 3 * 9, GuiUtil.createFillerGuiItem());
    }

    public Gui getGui(){
        return this.gui;
    }
}
