/*
 * On join, the nested listener sets the player's maximum no-damage ticks to 19. The outer class
 * declares no handlers of its own.
 */
package net.selvalor.crankedcore.listeners;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class SmoothKnockbackListener implements Listener {

    public class KnockbackFixListener implements Listener
    {
        @EventHandler
        public void onJoin(final PlayerJoinEvent event) {
            event.getPlayer().setMaximumNoDamageTicks(19);
        }
    }

}
