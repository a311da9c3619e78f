/*
 * Sends non-staff players who join inside a PvP-enabled region of world_nether to the spawn of the
 * world named world and tells them why.
 */
package net.selvalor.crankedcore.listeners;

import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.WorldGuardUtils;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerTeleportEvent;

public class NetherJoinListener implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent event){
        if(event.getPlayer().getWorld().getName().equals("world_nether")){
            // All three conditions must hold: being in world_nether alone is not enough, the
            // region must allow PvP, and players with cranked.staff stay where they are.
            if(WorldGuardUtils.canPvPInRegion(event.getPlayer())){
                if(!event.getPlayer().hasPermission("cranked.staff")){
                    event.getPlayer().teleport(Bukkit.getWorld("world").getSpawnLocation(), PlayerTeleportEvent.TeleportCause.UNKNOWN);
                    event.getPlayer().sendMessage(CC.translate("&c&l(!) &cYou have been force teleported to spawn due to logging out in the nether warzone."));
                }
            }
        }
    }
}
