/*
 * Merges a plain stack of ender pearls on the cursor into a plain pearl stack that is clicked,
 * putting the combined count in the slot with no stack-size cap.
 */
package net.selvalor.crankedcore.listeners;

import net.selvalor.crankedutils.utils.items.ItemUtils;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class EnderpearlStackListener implements Listener {


    @EventHandler
    public void onInventoryClickWithEnderpearl(InventoryClickEvent event){
        if (ItemUtils.isAirOrNull(event.getCursor())){
            return;
        }
        if (ItemUtils.isAirOrNull(event.getCurrentItem())){
            return;
        }
        ItemStack cursor = event.getCursor();
        ItemStack current = event.getCurrentItem();

        // Items with meta, such as renamed pearls, are left to normal click handling.
        if (current.hasItemMeta()){
            return;
        }
        if (cursor.hasItemMeta()){
            return;
        }
        if (cursor.getType() != Material.ENDER_PEARL){
            return;
        }

        if (current.getType() != Material.ENDER_PEARL){
            return;
        }

        event.setCancelled(true);
        event.setCursor(null);
        // E.g. 16 on the cursor and 10 in the slot become one stack of 26 in the slot; the fresh
        // ItemStack carries no meta.
        event.setCurrentItem(new ItemStack(Material.ENDER_PEARL, current.getAmount() + cursor.getAmount()));
    }
}
