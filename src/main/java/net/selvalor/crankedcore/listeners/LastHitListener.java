package net.selvalor.crankedcore.listeners;

import net.selvalor.crankedcore.data.LastHitCache;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Remembers the last player who hit each player, for loot protection on deaths with no killer.
 */
public class LastHitListener implements Listener {

    @EventHandler(ignoreCancelled = true)
    public void onHit(EntityDamageByEntityEvent e) {
        if (e.getEntity() instanceof Player && e.getDamager() instanceof Player) {
            LastHitCache.lastHitMapVictimAttacker.put((Player) e.getEntity(), (Player) e.getDamager());
        }
    }

    // Monitor runs after ProtectLootListener has read the entry.
    @EventHandler(priority = EventPriority.MONITOR)
    public void onDeath(PlayerDeathEvent e) {
        LastHitCache.lastHitMapVictimAttacker.remove(e.getEntity());
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        LastHitCache.lastHitMapVictimAttacker.remove(e.getPlayer());
    }
}
