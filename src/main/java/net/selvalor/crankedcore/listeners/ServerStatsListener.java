/*
 * Catches the exact commands /ping, /tps, /mem and /lag, in any case and with no arguments, before
 * they run. It answers with a performance panel showing JVM uptime, the Essentials average TPS and
 * the player's ping from PlayerUtils.getSpoofedPing.
 */
package net.selvalor.crankedcore.listeners;

import com.earth2me.essentials.utils.DateUtil;

import java.lang.management.ManagementFactory;
import java.text.DecimalFormat;

import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.EssentialsUtils;
import net.selvalor.crankedutils.utils.PlayerUtils;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class ServerStatsListener implements Listener {

    /**
     * "#.#" keeps at most one decimal and drops a trailing zero: 19.84 prints "19.8" and 20.0
     * prints "20".
     */
    public final DecimalFormat df = new DecimalFormat("#.#");

    /**
     * LOWEST priority runs this before other listeners, and they see the event already cancelled.
     */
    @EventHandler(priority = EventPriority.LOWEST)
    public void pingCommand(PlayerCommandPreprocessEvent e){
        Player player = e.getPlayer();
        // Ping and TPS are computed for every command, including ones that don't match below.
        int ping = PlayerUtils.getSpoofedPing(player);
        String tps = df.format(EssentialsUtils.getEssentials().getTimer().getAverageTPS());

        // Matching is on the whole message, so "/tps 5" or "/ping player" is not caught.
        if(e.getMessage().equalsIgnoreCase("/ping") || e.getMessage().equalsIgnoreCase("/tps") ||
        e.getMessage().equalsIgnoreCase("/mem") || e.getMessage().equalsIgnoreCase("/ping") ||
        e.getMessage().equalsIgnoreCase("/lag")) {
            e.setCancelled(true);
            player.sendMessage("");
            player.sendMessage(CC.translate("&c&lSample&f&lCraft &c&lPerformance"));
            // formatDateDiff of the JVM start timestamp gives the time elapsed since the server
            // process started.
            player.sendMessage(CC.translate("&4&l* &cUptime: &f" + DateUtil.formatDateDiff(ManagementFactory.getRuntimeMXBean().getStartTime())));
            player.sendMessage(CC.translate("&4&l* &cServer \"TPS\": &a" + tps));
            player.sendMessage(CC.translate("&4&l* &cPing: &a" + ping + "ms"));
            player.sendMessage("");
        }
    }

}
