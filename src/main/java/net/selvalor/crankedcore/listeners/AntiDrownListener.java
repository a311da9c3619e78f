/*
 * Cancels damage to players only when its cause is drowning; other entities still drown and
 * players still take every other damage type.
 */
package net.selvalor.crankedcore.listeners;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class AntiDrownListener implements Listener {

    @EventHandler
    public void onDrown(EntityDamageEvent e) {
        if (e.getEntity() instanceof Player && e.getCause() == EntityDamageEvent.DamageCause.DROWNING) {
            e.setCancelled(true);
        }
    }
}
