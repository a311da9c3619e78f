/*
 * One-row kits hub with two buttons that open the ranked kits view and the godly kits view for the
 * stored player. Every click is cancelled, so the buttons stay in place.
 */
package net.selvalor.crankedcore.guis;

import dev.triumphteam.gui.guis.Gui;
import dev.triumphteam.gui.guis.GuiItem;

import lombok.Getter;

import net.selvalor.crankedutils.utils.items.ItemBuilder;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public class GlobalKitsGUI {

    private final Player player;
    @Getter
    private final Gui gui;

    public GlobalKitsGUI(Player player) {
        this.player = player;
        this.gui = new Gui(1, "Cranked Kits Menu");
        gui.setDefaultClickAction(event -> event.setCancelled(true));
        setupMainKitsItem();
        setupGodlyKitsItem();
    }

    private void setupMainKitsItem() {
        ItemBuilder itemBuilder = new ItemBuilder(Material.CHEST, "&b&lDefault Kits", "&7Click to view the default","&7kits on cranked");
        // This button sits at row 1, column 4. Its handler opens RankedKitsGUI without closing the
        // hub first, unlike the godly button.
        gui.setItem(1, 4, new GuiItem(itemBuilder.colorize().build(), event -> {
            RankedKitsGUI rankKitsGUI = new RankedKitsGUI(player);
            rankKitsGUI.getGui().open(player);
        }));
    }

    private void setupGodlyKitsItem() {
        ItemBuilder itemBuilder = new ItemBuilder(Material.ENDER_CHEST, "&c&lGodly Kits", "&7Click to view the godly","&7kits on cranked");
        // This button sits at row 1, column 6, two slots to the right of the default kits button.
        gui.setItem(1, 6, new GuiItem(itemBuilder.colorize().build(), event -> {
            player.closeInventory();
            GodlyKitsGUI godlyKitsGUI = new GodlyKitsGUI(player);
            godlyKitsGUI.getGui().open(player);
        }));
    }
}
