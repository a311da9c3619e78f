/*
 * Cancels every item despawn event it receives, so dropped items are not removed when their ground
 * timer runs out.
 */
package net.selvalor.crankedcore.listeners;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ItemDespawnEvent;

public class AntiDroppedItemRemoveListener implements Listener {

    @EventHandler
    public void onDespawn(ItemDespawnEvent e) {
        e.setCancelled(true);
    }
}
