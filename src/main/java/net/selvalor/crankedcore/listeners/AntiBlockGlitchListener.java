/*
 * Gives a player a downward velocity when a block placement that another handler already cancelled
 * lies in the same block column as the player.
 */
package net.selvalor.crankedcore.listeners;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.util.Vector;

public class AntiBlockGlitchListener implements Listener {

    @EventHandler
    public void preventBlockGlitch(BlockPlaceEvent event) {
        // Only placements that an earlier handler already cancelled are handled; allowed
        // placements leave the player alone.
        if (!event.isCancelled()) {
            return;
        }

        Player player = event.getPlayer();


        Location location = player.getLocation();
        Location blockLocation = event.getBlock().getLocation();
        blockLocation.setX(getAccurateCoord(blockLocation.getX()));
        blockLocation.setZ(getAccurateCoord(blockLocation.getZ()));

        if ((int) location.getX() != (int) blockLocation.getX()) {
            return;
        }

        if ((int) location.getZ() != (int) blockLocation.getZ()) {
            return;
        }

        player.setVelocity(new Vector(0,-1,0));
    }

    /**
     * The int casts above truncate toward zero, so a player at x -4.3 reads as -4; shifting a
     * negative block coordinate such as -5 up by one gives -4, and the columns line up.
     */
    private double getAccurateCoord(double coord) {
        if (coord < 0) {
            return coord + 1;
        }

        return coord;
    }
}
