/*
 * Blocks putting enchantments on books in two cases: clicking a plain or enchanted book in an
 * inventory titled exactly "Enchant", and the enchanting-table enchant event. In each case the
 * player is told and their inventory is closed.
 */
package net.selvalor.crankedcore.listeners;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.enchantment.EnchantItemEvent;
import org.bukkit.event.inventory.InventoryClickEvent;

public class AntiBookEnchantListener implements Listener {

	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		// The title match is exact and case-sensitive, so inventories with any other name are
		// unaffected.
		if (e.getInventory().getTitle().equals("Enchant")
				&& e.getCurrentItem() != null
				&& (e.getCurrentItem().getType() == Material.BOOK || e.getCurrentItem()
						.getType() == Material.ENCHANTED_BOOK)) {
			e.setCancelled(true);
			e.setResult(Event.Result.DENY);
			e.getWhoClicked().sendMessage(
					ChatColor.RED
							+ "You cannot currently inscribe enchantments onto books.");
			e.getWhoClicked().closeInventory();
		}
	}

	@EventHandler
	public void onEnchantItemEvent(EnchantItemEvent e) {
		// Enchanting any other item type passes through untouched.
		if (e.getItem().getType() == Material.BOOK
				|| e.getItem().getType() == Material.ENCHANTED_BOOK) {
			e.getEnchanter().sendMessage(
					ChatColor.RED
							+ "You cannot currently inscribe enchantments onto books.");
			e.getEnchanter().closeInventory();
			e.setCancelled(true);
		}
	}
}
