/*
 * Cancels every slime split, so a slime that dies leaves no smaller slimes behind.
 */
package net.selvalor.crankedcore.listeners;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.SlimeSplitEvent;

public class AntiSlimeSplitListener implements Listener {


    @EventHandler
    public void slimeSplit(SlimeSplitEvent e) {
        e.setCancelled(true);
    }
}
