/*
 * Redeems custom experience bottles on any interaction: the whole held stack is consumed and its
 * stored experience is added to the player. A glass sound and the EXP_BOTTLE_DEPOSIT message
 * follow.
 */
package net.selvalor.crankedcore.listeners;

import net.selvalor.crankedcore.language.Language;
import net.selvalor.crankedcore.utils.ExpBottleAPI;
import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.NumberUtils;
import net.selvalor.crankedutils.utils.XPUtils;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;

public class ExpBottleListener implements Listener {


    @EventHandler (priority = EventPriority.LOW)
    public void onExpBottleUse(PlayerInteractEvent e) {
        if (e.hasItem() && ExpBottleAPI.isXpBottle(e.getItem())) {

            Player p = e.getPlayer();
            // The total is the per-bottle amount times the stack size, e.g. 3 bottles worth 500
            // each give 1500.
            int xpValue = ExpBottleAPI.getXpAmount(e.getItem()) * e.getItem().getAmount();

            // Cancelling stops the normal bottle use, and clearing the hand removes the whole
            // stack at once.
            e.setCancelled(true);
            p.setItemInHand(null);

            XPUtils.addExperience(p, xpValue);

            p.playSound(p.getLocation(), Sound.GLASS, 1, 0.8F);
            p.sendMessage(
                    CC.translate(Language.EXP_BOTTLE_DEPOSIT.getMessage().replace("%amount%", NumberUtils.formatMoney(xpValue)))
            );
        }
    }

}
