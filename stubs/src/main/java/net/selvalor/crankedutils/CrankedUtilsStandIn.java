// Stand-in start-up for CrankedUtils: guards items dropped by PlayerUtils.giveOrDropProtectedItem.
package net.selvalor.crankedutils;

import net.selvalor.crankedutils.utils.PlayerUtils;
import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.plugin.Plugin;

public class CrankedUtilsStandIn implements Listener {

    public static void enable(Plugin host) {
        Bukkit.getPluginManager().registerEvents(new CrankedUtilsStandIn(), host);
    }

    @EventHandler(ignoreCancelled = true)
    public void onPickup(PlayerPickupItemEvent event) {
        if (!PlayerUtils.mayPickUp(event.getPlayer(), event.getItem())) event.setCancelled(true);
    }
}
