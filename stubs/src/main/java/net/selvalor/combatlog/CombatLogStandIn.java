// Stand-in for the server's combat-tag plugin (net.selvalor.combatlog): a player hit by a player tags both; death clears the tag.
package net.selvalor.combatlog;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.Plugin;

public class CombatLogStandIn implements Listener {

    public static void enable(Plugin host) {
        Bukkit.getPluginManager().registerEvents(new CombatLogStandIn(), host);
    }

    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onDamage(EntityDamageByEntityEvent event) {
        if (event.getEntity() instanceof Player && event.getDamager() instanceof Player && event.getEntity() != event.getDamager()) {
            CombatTagAPI.tag((Player) event.getEntity());
            CombatTagAPI.tag((Player) event.getDamager());
        }
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onDeath(PlayerDeathEvent event) {
        CombatTagAPI.removePlayerFromCombat(event.getEntity());
    }
}
