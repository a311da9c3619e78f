/*
 * Sends each configured MOTD line to a joining player half a second (10 ticks) after they join.
 */
package net.selvalor.crankedcore.listeners;

import net.selvalor.crankedcore.CrankedCore;
import net.selvalor.crankedcore.language.Language;
import net.selvalor.crankedutils.utils.CC;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class MOTDListener implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent event){
        Player player = event.getPlayer();

        Bukkit.getScheduler().runTaskLaterAsynchronously(CrankedCore.getInstance(), () -> {
            // The {player} and {online} placeholders are filled when the task runs, so the online
            // count is the one 10 ticks after the join, not at the moment of joining.
            for (String line : Language.MOTD.getValuesAsList()) {
                line = line.replace("{player}", player.getDisplayName());
                line = line.replace("{online}", String.valueOf(Bukkit.getOnlinePlayers().size()));
                player.sendMessage(CC.translate(line));
            }
        }, 10L);
    }
}
