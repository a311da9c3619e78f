/*
 * Builds paper bank-note items that carry a money amount, and reads it back. The amount is shown
 * in the lore for players and stored as an integer in an NBT compound, which the check and the
 * read rely on. Call isMoneyNote before getMoneyAmount.
 */
package net.selvalor.crankedcore.utils;

import de.tr7zw.nbtapi.NBTCompound;
import de.tr7zw.nbtapi.NBTItem;

import net.selvalor.crankedutils.utils.NumberUtils;
import net.selvalor.crankedutils.utils.items.ItemBuilder;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class MoneyNotesAPI {
    public static ItemStack getNote(int moneyAmount, Player player) {
        // The amount and signer name in the lore are display only. Redemption goes by the stored
        // NBT integer.
        ItemStack note = new ItemBuilder(Material.PAPER, "&6&lBank Note")
                .addLore("&eAmount: &f$" + NumberUtils.formatMoney(moneyAmount))
                .addLore("&eSigner: &f" + player.getName())
                .colorize()
                .build();

        NBTItem item = new NBTItem(note);
        NBTCompound compound = item.addCompound("MONEY_NOTE");
        compound.setInteger("moneyAmount", moneyAmount);

        // The NBTItem's item stack is returned because it holds the added compound.
        return item.getItem();
    }

    public static boolean isMoneyNote(ItemStack itemStack) {
        if(itemStack == null) return false;
        // The material, meta and lore checks reject ordinary paper before any NBT is read.
        if (itemStack.getType() != Material.PAPER) return false;

        if (!itemStack.hasItemMeta()) return false;
        if (!itemStack.getItemMeta().hasLore()) return false;

        NBTItem nbtItem = new NBTItem(itemStack);
        return nbtItem.getCompound("MONEY_NOTE") != null;
    }

    public static int getMoneyAmount(ItemStack moneyNote) {
        NBTItem nbtItem = new NBTItem(moneyNote);
        // If the compound is missing, this is null and the next line fails, so callers should
        // check isMoneyNote first.
        NBTCompound compound = nbtItem.getCompound("MONEY_NOTE");
        return compound.getInteger("moneyAmount");
    }
}
