/*
 * Freezes every player's food level by cancelling each food level change, whether from hunger or
 * from eating.
 */
package net.selvalor.crankedcore.listeners;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class NoHungerListener implements Listener {

    @EventHandler
    public void onLoseHunger(FoodLevelChangeEvent e) {
        if(e.getEntity() instanceof Player) {
            e.setCancelled(true);
        }
    }
}
