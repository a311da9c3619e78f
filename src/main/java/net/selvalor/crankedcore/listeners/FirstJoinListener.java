/*
 * Gives a brand-new player one StarterBundle lootbox and then sends them to the spawn point of the
 * world named "world".
 */
package net.selvalor.crankedcore.listeners;

import net.selvalor.crankedcore.CrankedCore;
import net.selvalor.crankedutils.utils.EssentialsUtils;
import net.selvalor.lootboxes.CrankedLootboxes;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerTeleportEvent;

public class FirstJoinListener implements Listener {
    private CrankedCore plugin;

    public FirstJoinListener(CrankedCore plugin){
        this.plugin = plugin;
    }


    @EventHandler
    public void onJoin(PlayerJoinEvent event){
        if(event.getPlayer() == null)
            return;
        // A join counts as a first join only if the server has no record of the player and the
        // user manager holds no key for their UUID string; otherwise nothing is given.
        if(event.getPlayer().hasPlayedBefore())
            return;
        if(plugin.getCrankedUserManager().containsKey(event.getPlayer().getUniqueId().toString()))
            return;

        CrankedLootboxes.getInstance().getLootboxManager().giveLootbox(event.getPlayer(), CrankedLootboxes.getInstance().getLootboxRegister().getLootbox("StarterBundle"), 1);

        // The teleport is scheduled 3 ticks after the join instead of running inside the handler.
        Bukkit.getScheduler().runTaskLater(CrankedCore.getInstance(), () -> {
            event.getPlayer().teleport(EssentialsUtils.getEssentials().getWorld("world").getSpawnLocation(), PlayerTeleportEvent.TeleportCause.UNKNOWN);
        }, 3);
    }
}
