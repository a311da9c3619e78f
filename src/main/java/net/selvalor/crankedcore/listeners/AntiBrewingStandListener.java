/*
 * Registers two independent handlers: one cancels placing a brewing stand block and tells the
 * player why, the other silently cancels opening any brewing inventory.
 */
package net.selvalor.crankedcore.listeners;

import net.selvalor.crankedutils.utils.CC;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.inventory.InventoryType;

/**
 * Blocks brewing stand placement and stops any brewing stand from being opened.
 */
public class AntiBrewingStandListener implements Listener {

    @EventHandler
    public void onBlockPlace(BlockPlaceEvent e) {
        if (e.getBlock().getType() == Material.BREWING_STAND) {
            e.getPlayer().sendMessage(CC.Red + "You cannot place brewing stands!");
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void onOpen(InventoryOpenEvent e) {
        // Matching on the inventory type instead of a block also covers stands already standing in
        // the world, which the place handler cannot stop.
        if (e.getInventory().getType() == InventoryType.BREWING) {
            e.setCancelled(true);
        }
    }
}
