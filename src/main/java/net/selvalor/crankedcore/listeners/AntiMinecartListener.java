/*
 * Keeps minecarts out in two ways: a right-click while holding a minecart item is cancelled with a
 * chat notice, and any minecart vehicle that gets created is removed straight away.
 */
package net.selvalor.crankedcore.listeners;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Minecart;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.vehicle.VehicleCreateEvent;

public class AntiMinecartListener implements Listener {


    @EventHandler
    public void onVehicleCreateEvent(VehicleCreateEvent e) {
        // Removes any minecart that gets created, even one not blocked by the interact handler below.
        if (e.getVehicle() instanceof Minecart) {
            e.getVehicle().remove();
        }
    }
    @EventHandler
    public void onPlayerInteractEvent(PlayerInteractEvent e) {
        final Player pl = e.getPlayer();
        // hasItem is tested first because getItem is null on an empty-hand click; left-clicks and
        // clicks with other items pass through untouched.
        if (e.hasItem() && e.getItem().getType() == Material.MINECART && (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)) {
            pl.sendMessage(ChatColor.RED + "Minecart placement is currently " + ChatColor.UNDERLINE + "disabled.");
            e.setCancelled(true);
            e.setUseItemInHand(Event.Result.DENY);
        }
    }
}
