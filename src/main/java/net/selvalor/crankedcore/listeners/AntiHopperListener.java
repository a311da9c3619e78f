/*
 * Refuses hopper placement with a chat message, and cancels item pickup by any inventory of hopper
 * type, so hoppers already in the world stop collecting dropped items.
 */
package net.selvalor.crankedcore.listeners;

import net.selvalor.crankedutils.utils.CC;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryPickupItemEvent;
import org.bukkit.event.inventory.InventoryType;

public class AntiHopperListener implements Listener {

    @EventHandler
    public void onBlockPlace(BlockPlaceEvent e) {
        // Checks the placed block's type; every other block is untouched.
        if (e.getBlock().getType() == Material.HOPPER) {
            e.getPlayer().sendMessage(CC.Red + "You cannot place hoppers!");
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void disablePickup(InventoryPickupItemEvent e) {
        // Pickup into inventories of any other type proceeds normally.
        if (e.getInventory().getType() != InventoryType.HOPPER) {
            return;
        }
        if (e.getInventory().getType() == InventoryType.HOPPER) {
            e.setCancelled(true);
        }
    }
}
