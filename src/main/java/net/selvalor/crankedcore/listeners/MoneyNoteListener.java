/*
 * Turns an interaction with a money note into balance: the held notes are removed and their value
 * deposited.
 */
package net.selvalor.crankedcore.listeners;

import net.selvalor.crankedcore.language.Language;
import net.selvalor.crankedcore.utils.MoneyNotesAPI;
import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.EconomyUtils;
import net.selvalor.crankedutils.utils.NumberUtils;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class MoneyNoteListener implements Listener {


    @EventHandler(priority = EventPriority.LOW)
    public void onMoneyNoteUse(PlayerInteractEvent e){
        if(e.hasItem() && MoneyNotesAPI.isMoneyNote(e.getItem())){
            Player p = e.getPlayer();

            // Cancelling stops the held item's normal interaction, and clearing the hand removes
            // the whole stack at once.
            e.setCancelled(true);
            ItemStack itemStack = e.getItem();
            p.setItemInHand(null);
            double worth = MoneyNotesAPI.getMoneyAmount(e.getItem());
            // One deposit per note in the stack, e.g. three notes worth 500 give three deposits
            // totalling 1500; the message reports the per-note worth and the count, not the total.
            for(int i = 0; i < itemStack.getAmount(); i++) {
                EconomyUtils.depositBalance(p, worth);
            }
            p.playSound(p.getLocation(), Sound.ORB_PICKUP, 1, 1.2f);
            p.sendMessage(CC.translate(Language.NOTE_DEPOSIT.getMessage()
                    .replace("%money%", NumberUtils.formatMoney(worth))
                    .replace("%amount%", String.valueOf(itemStack.getAmount()))
            ));
        }
    }
}
