/*
 * Builds experience-bottle items that carry an XP amount, and reads it back. The amount is shown
 * in the lore and also stored as an integer under an NBT compound, which is what the check and the
 * read use. Call isXpBottle before getXpAmount.
 */
package net.selvalor.crankedcore.utils;

import de.tr7zw.nbtapi.NBTCompound;
import de.tr7zw.nbtapi.NBTItem;

import net.selvalor.crankedutils.utils.NumberUtils;
import net.selvalor.crankedutils.utils.items.ItemBuilder;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ExpBottleAPI {
    public static ItemStack getXpBottle(int xpAmount, Player player) {
        // The lore shows the formatted amount and the player's name, but only the NBT value is
        // read back later.
        ItemStack expBottle = new ItemBuilder(Material.EXP_BOTTLE, "&a&lExperience Bottle")
                .addLore("&2Amount: &f" + NumberUtils.formatMoney(xpAmount) + " XP")
                .addLore("&2Enchanter: &f" + player.getName())
                .colorize()
                .build();

        NBTItem item = new NBTItem(expBottle);
        NBTCompound compound = item.getOrCreateCompound("EXP_BOTTLE");
        compound.setInteger("expAmount", xpAmount);

        // The NBTItem's own item stack is returned, since that is the one that carries the written
        // compound.
        return item.getItem();
    }

    public static boolean isXpBottle(ItemStack itemStack) {
        if(itemStack == null) return false;
        // The cheap type, meta and lore checks come before the NBT lookup, so plain bottles are
        // rejected without reading NBT.
        if (itemStack.getType() != Material.EXP_BOTTLE) return false;

        if (!itemStack.hasItemMeta()) return false;
        if (!itemStack.getItemMeta().hasLore()) return false;

        NBTItem nbtItem = new NBTItem(itemStack);
        return nbtItem.getCompound("EXP_BOTTLE") != null;
    }

    public static int getXpAmount(ItemStack xpBottle) {
        NBTItem nbtItem = new NBTItem(xpBottle);
        // getCompound returns null when the compound is absent, so this needs an item that has
        // passed isXpBottle.
        NBTCompound compound = nbtItem.getCompound("EXP_BOTTLE");
        return compound.getInteger("expAmount");
    }
}
