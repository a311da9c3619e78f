/*
 * Grants every player the ability to fly when they join; it does not switch flight on.
 */
package net.selvalor.crankedcore.listeners;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class AutoFlyListener implements Listener {



    @EventHandler
    public void playerJoin(PlayerJoinEvent e) {
        e.getPlayer().setAllowFlight(true);
    }
}
