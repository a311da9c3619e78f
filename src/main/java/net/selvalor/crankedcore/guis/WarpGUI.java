/*
 * Builds a one-row menu of five warp buttons for one player; each click makes that player run the
 * matching "warp" command, and default click handling is cancelled so the icons stay in place.
 */
package net.selvalor.crankedcore.guis;

import dev.triumphteam.gui.guis.Gui;
import dev.triumphteam.gui.guis.GuiItem;

import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.items.ItemBuilder;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class WarpGUI {

    private final Gui warpUI;
    /**
     * The click lambdas capture this player, so the warp commands run as this player whoever does
     * the clicking.
     */
    public WarpGUI(Player player) {
        warpUI = new Gui(1, "Warp GUI");
        warpUI.setDefaultClickAction(e -> e.setCancelled(true));

        ItemStack desert = new ItemBuilder(Material.SAND, CC.translate("&e&lDesert Warp"), CC.translate("&7Click to teleport to this warp")).build();
        ItemStack crates = new ItemBuilder(Material.CHEST, CC.translate("&b&lCrates Warp"), CC.translate("&7Click to teleport to this warp")).build();
        ItemStack nether = new ItemBuilder(Material.NETHERRACK, CC.translate("&4&lNether Warp"), CC.translate("&7Click to teleport to this warp")).build();
        ItemStack flat = new ItemBuilder(Material.RED_SANDSTONE, CC.translate("&6&lFlat World"), CC.translate("&7Click to teleport to this warp")).build();
        ItemStack koth = new ItemBuilder(Material.EYE_OF_ENDER, CC.translate("&d&lKoth Warp"), CC.translate("&7Click to teleport to this warp")).build();

        // These fill row 1, columns 1 to 5, in the order desert, crates, flat, koth, nether, which
        // differs from the order the stacks are built in above.
        warpUI.setItem(1, 1, new GuiItem(desert, e -> player.performCommand("warp desert")));
        warpUI.setItem(1, 2, new GuiItem(crates, e -> player.performCommand("warp crates")));
        warpUI.setItem(1, 3, new GuiItem(flat, e -> player.performCommand("warp flat")));
        warpUI.setItem(1, 4, new GuiItem(koth, e -> player.performCommand("warp koth")));
        warpUI.setItem(1, 5, new GuiItem(nether, e -> player.performCommand("warp nether")));

    }

    public Gui getWarpUI() {
        return warpUI;
    }
}
