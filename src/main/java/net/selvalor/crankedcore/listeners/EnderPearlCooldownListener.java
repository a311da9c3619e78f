/*
 * Enforces a cooldown on throwing ender pearls. On each right-click with a pearl it fires an
 * EnderPearlThrowEvent carrying a 15-second default, and other listeners may adjust that value. It
 * then either cancels the throw while the cooldown is active or registers a new cooldown with the
 * event's final duration.
 */
package net.selvalor.crankedcore.listeners;

import net.selvalor.crankedcore.cooldowns.EnderPearlCooldown;
import net.selvalor.crankedutils.events.EnderPearlThrowEvent;
import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.CooldownUtils;
import net.selvalor.crankedutils.utils.items.ItemUtils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class EnderPearlCooldownListener implements Listener {


    /**
     * HIGHEST priority means earlier handlers have already run, and this handler still runs when
     * they cancelled the event.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onEnderpearlThrow(PlayerInteractEvent event) {
        if (event.getAction() != Action.RIGHT_CLICK_AIR && event.getAction() != Action.RIGHT_CLICK_BLOCK) {
            return;
        }

        if (ItemUtils.isAirOrNull(event.getItem())) {
            return;
        }

        if (event.getItem().getType() != Material.ENDER_PEARL) {
            return;
        }


        if (event.getPlayer() == null) {
            return;
        }

        Player player = event.getPlayer();
        EnderPearlThrowEvent enderPearlThrowEvent = new EnderPearlThrowEvent(player, 15);
        // The throw event is fired before the cooldown check, so listeners see it even for throws
        // that end up refused.
        Bukkit.getPluginManager().callEvent(enderPearlThrowEvent);


        if (CooldownUtils.isCooldownActive(player, EnderPearlCooldown.ENDERPEARL_COOLDOWN_KEY)) {
            event.setCancelled(true);
            // Setting the held item to itself refreshes the hand slot after the cancelled use.
            player.setItemInHand(player.getItemInHand());
            player.sendMessage(CC.translate("&b&lPearls &8➥ &7You can't use an enderpearl for another &f" + CooldownUtils.getFormattedCooldown(player, EnderPearlCooldown.ENDERPEARL_COOLDOWN_KEY) + "&7!"));
            return;
        }

        // Reads the duration back from the event, so a listener that changed it decides the actual
        // cooldown.
        CooldownUtils.registerCooldown(player,new EnderPearlCooldown(enderPearlThrowEvent.getCooldownInSeconds()));
    }

}
