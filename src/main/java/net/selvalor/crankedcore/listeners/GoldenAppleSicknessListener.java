/*
 * Puts golden apple eating on a per-player cooldown named goldenAppleSickness, blocking another
 * apple until it expires.
 */
package net.selvalor.crankedcore.listeners;

import net.selvalor.crankedcore.language.Language;
import net.selvalor.crankedcore.struct.cooldowns.GoldenAppleCooldown;
import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.CooldownUtils;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemConsumeEvent;

public class GoldenAppleSicknessListener implements Listener {

    /**
     * Runs at HIGH priority and skips events already cancelled, so an apple another listener
     * blocked neither starts nor checks the cooldown.
     */
    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onPlayerConsumeGoldenApple(PlayerItemConsumeEvent event){
        Player player = event.getPlayer();
        if(event.getItem().getType() == Material.GOLDEN_APPLE || event.getItem().getTypeId() == 322){
            // The cooldown length is reread from the language value on every apple and must be an
            // integer string for parseInt.
            int cooldown = Integer.parseInt(Language.golden_apple_cooldown.getValue());
            if(CooldownUtils.isCooldownActive(player, "goldenAppleSickness")){
                player.sendMessage(CC.translate(Language.GOLDEN_APPLE_COOLDOWN.getMessage()
                        .replace("%time%", CooldownUtils.getFormattedCooldown(player, "goldenAppleSickness"))));

                // Cancelling keeps the apple in hand and withholds its effects while the cooldown
                // runs.
                event.setCancelled(true);
            }else{
                CooldownUtils.registerCooldown(player, new GoldenAppleCooldown("goldenAppleSickness", cooldown));
                player.sendMessage(CC.translate(Language.GOLDEN_APPLE_ENTERED_COOLDOWN.getMessage()
                        .replace("%cooldown%", Integer.toString(cooldown))));
            }
        }
    }
}
