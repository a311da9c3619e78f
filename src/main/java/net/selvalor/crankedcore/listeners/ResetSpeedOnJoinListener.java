/*
 * On every join, sets the player's walk speed and fly speed to 0.2.
 */
package net.selvalor.crankedcore.listeners;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class ResetSpeedOnJoinListener implements Listener {

    @EventHandler
    public void onJoinResetSpeed(PlayerJoinEvent event){
        event.getPlayer().setWalkSpeed(0.2f);
        event.getPlayer().setFlySpeed(0.2f);
    }
}
