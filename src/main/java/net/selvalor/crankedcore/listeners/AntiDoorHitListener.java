/*
 * Cancels damage dealt by a player for 700 ms after that player clicks any door block. The
 * interact handler records the click time per player UUID, and the damage handler consults canHit.
 */
package net.selvalor.crankedcore.listeners;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class AntiDoorHitListener implements Listener {


    /**
     * Last door-click time in epoch milliseconds per player; each new click overwrites the entry.
     */
    private final Map<UUID, Long> doorHits = new HashMap<>();

    @EventHandler
    public void openDoor(PlayerInteractEvent e) {
        if (e.getClickedBlock() == null) {
            return;
        }

        if (e.getClickedBlock().getType().name().endsWith("_DOOR")) {
            doorHits.put(e.getPlayer().getUniqueId(), System.currentTimeMillis());
            return;
        }
    }

    /**
     * LOWEST priority runs this before other damage handlers, so they already see the hit as
     * cancelled.
     */
    @EventHandler(priority = EventPriority.LOWEST)
    public void onHit(EntityDamageByEntityEvent e) {
        if (e.getDamager() instanceof Player) {
            if (canHit((Player) e.getDamager())) {
                return;
            }

            e.setCancelled(true);
        }
    }

    public boolean canHit(Player player) {
        if (!doorHits.containsKey(player.getUniqueId())) {
            return true;
        }

        long lastOpened = doorHits.get(player.getUniqueId());
        int timeBetweenDoorHit = 700;

        // Worked example: a door clicked at 10,000 ms blocks hits until 10,700 ms; at exactly
        // 10,700 the hit goes through.
        return System.currentTimeMillis() >= lastOpened + timeBetweenDoorHit;
    }

}
