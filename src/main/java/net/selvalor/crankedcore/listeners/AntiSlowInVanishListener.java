/*
 * Keeps vanished players at a walk speed of 0.2, the Bukkit default, by cancelling any speed
 * update to another value while they are vanished.
 */
package net.selvalor.crankedcore.listeners;

import com.golfing8.winespigot.event.PlayerUpdateSpeedEvent;

import net.selvalor.crankedutils.utils.EssentialsUtils;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class AntiSlowInVanishListener implements Listener {

    @EventHandler
    public void walkSpeedChange(PlayerUpdateSpeedEvent event) {
        if (event.getPlayer() == null) {
            return;
        }

        if (!EssentialsUtils.isVanished(event.getPlayer())) {
            return;
        }

        // Exact float comparison; only a change to exactly 0.2f is let through.
        if (event.getNewSpeed() != .2f) {
            event.setCancelled(true);
        }
    }

}
