/*
 * Cancels the bare commands /warp, /ewarp, /warps and /ewarps, in any case, and opens a new
 * WarpGUI for the sender instead.
 */
package net.selvalor.crankedcore.listeners;

import net.selvalor.crankedcore.guis.WarpGUI;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class WarpCommandListener implements Listener {


    @EventHandler(priority = EventPriority.LOWEST)
    public void warpCMD(PlayerCommandPreprocessEvent e) {
        String cmd = e.getMessage().toLowerCase();
        // Only the exact command is matched, so "/warp name" with an argument is passed on
        // unchanged.
        if (cmd.equals("/warp")
        || cmd.equals("/ewarp")
        || cmd.equals("/warps")
        || cmd.equals("/ewarps")) {
            e.setCancelled(true);
            Player p = e.getPlayer();

            WarpGUI warpGUI = new WarpGUI(p);
            warpGUI.getWarpUI().open(p);
        }
    }

}
