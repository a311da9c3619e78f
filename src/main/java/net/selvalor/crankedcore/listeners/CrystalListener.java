/*
 * Lets a player apply an enchantment shard: clicking a slot that holds a single item while a
 * tagged prismarine crystal is on the cursor adds the shard's stored enchantment to that item and
 * uses up one crystal. The shard is recognised and read through NBT tags. Each helper returns null
 * or -1 when the item is not a shard.
 */
package net.selvalor.crankedcore.listeners;

import de.tr7zw.nbtapi.NBTItem;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class CrystalListener implements Listener {

    public boolean isCrystal(ItemStack itemStack) {
        if (itemStack.getType() != Material.PRISMARINE_CRYSTALS) {
            return false;
        }
        // A crystal needs both the type check above and the custom-item tag set to enchantShard.
        NBTItem nbtItem = new NBTItem(itemStack);
        if (!nbtItem.hasNBTData()) {
            return false;
        }
        return nbtItem.getString("extinctCustomItem").equals("enchantShard");
    }

    public Enchantment getCrystalEnchant(ItemStack crystal) {
        if (!isCrystal(crystal)) {
            return null;
        }
        NBTItem nbtItem = new NBTItem(crystal);
        // Enchantment.getByName returns null for an unknown name, and applyCrystalEnchant treats
        // that as failure.
        return Enchantment.getByName(nbtItem.getString("shardEnchant"));
    }

    public int getCrystalEnchantLevel(ItemStack crystal) {
        if (!isCrystal(crystal)) {
            return -1;
        }
        NBTItem nbtItem = new NBTItem(crystal);
        return nbtItem.getInteger("shardLevel");
    }

    /**
     * Mutates and returns the given item; null means nothing was applied. addUnsafeEnchantment
     * accepts levels above the vanilla maximum and replaces any existing level of that
     * enchantment.
     */
    public ItemStack applyCrystalEnchant(ItemStack crystal, ItemStack itemStack){
        if (!isCrystal(crystal)) {
            return null;
        }
        Enchantment enchantment = getCrystalEnchant(crystal);
        int enchantmentLevel = getCrystalEnchantLevel(crystal);
        if (enchantment == null || enchantmentLevel == -1) {
            return null;
        }
        if (!enchantment.canEnchantItem(itemStack)){
            return null;
        }
        itemStack.addUnsafeEnchantment(enchantment, enchantmentLevel);
        return itemStack;
    }

    @EventHandler
    public void onShardApply(InventoryClickEvent e){
        if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR) {
            return;
        }
        if (!isCrystal(e.getCursor())) {
            return;
        }

        ItemStack crystal = e.getCursor();
        ItemStack itemStack = e.getCurrentItem();
        int crystalAmount = crystal.getAmount();

        // Stacked items are skipped so one shard cannot enchant several items at once.
        if (itemStack.getAmount() > 1){
            return;
        }

        ItemStack enchantedItemStack = applyCrystalEnchant(crystal, itemStack);
        if (enchantedItemStack == null){
            return;
        }
        
        // Cancelling keeps the normal click from swapping the cursor and the slot after the item
        // has been changed.
        e.setCancelled(true);

        e.setCurrentItem(enchantedItemStack);

        // E.g. three crystals on the cursor leave two; a single crystal clears the cursor.
        if (crystalAmount > 1) {
            crystal.setAmount(crystalAmount - 1);
            e.setCursor(crystal);
            return;
        }

        e.setCursor(null);

    }
}
