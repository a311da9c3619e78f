/*
 * Stops players from sleeping: every bed-entry attempt is cancelled, and placing a bed block is
 * refused with a red chat message.
 */
package net.selvalor.crankedcore.listeners;

import net.selvalor.crankedutils.utils.CC;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerBedEnterEvent;

public class AntiBedListener implements Listener {

    @EventHandler
    public void clickBed(PlayerBedEnterEvent e) {

        e.setCancelled(true);

    }

    @EventHandler
    public void onBlockplace(BlockPlaceEvent e) {
        // Checks the placed block's type, so this matches the bed block itself rather than the
        // held item.
        if (e.getBlock().getType() == Material.BED_BLOCK) {
            e.getPlayer().sendMessage(CC.Red + "You cannot place this beds!");
            e.setCancelled(true);
        }
    }
}
