/*
 * Raises damage that one player deals another while the attacker stands in world_nether.
 */
package net.selvalor.crankedcore.listeners;

import net.selvalor.crankedcore.CrankedCore;
import net.selvalor.crankedcore.utils.ConfigManager;
import net.selvalor.crankedutils.CrankedUtils;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class NetherDamageListener implements Listener {

    @EventHandler
    public void increaseDamage(EntityDamageByEntityEvent event) {
        // Already cancelled or non-positive hits are left untouched.
        if (event.isCancelled() || event.getDamage() <= 0)
            return;

        if (event.getDamager() instanceof Player && event.getEntity() instanceof Player)
            if (event.getDamager().getLocation().getWorld().getName().equals("world_nether")) {
                // The percentage is reread from the settings config on every hit and handed to the
                // shared damage handler under the NetherBuff label.
                double buff = CrankedCore.getInstance().getConfigManager().getConfig(ConfigManager.ConfigFile.SETTINGS).getDouble("nether-increase-amount-percent");
                CrankedUtils.getInstance().getDamageHandler().increaseDamage(buff, event, "NetherBuff");
            }

    }
}
