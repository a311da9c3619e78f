/*
 * Builds a prismarine crystal item for one enchantment and level. The name shows the enchantment's
 * display name and the level in Roman numerals, and the lore shows the maximum level. NBT tags
 * then mark the item as an enchant shard and store the Bukkit enchantment's own name and the
 * level.
 */
package net.selvalor.crankedcore.struct.crystals;

import de.tr7zw.nbtapi.NBTItem;

import net.selvalor.crankedutils.utils.RomanNumeral;
import net.selvalor.crankedutils.utils.items.ItemBuilder;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class CrystalItem {

    public static ItemStack createCrystal(EnchantEnum enchantEnum, int level) {

        ItemStack itemStack = new ItemBuilder(Material.PRISMARINE_CRYSTALS,
                "&a&l" + enchantEnum.getName() + " Crystal" + " &8(&7Level " + RomanNumeral.convertToRoman(level) + "&8)",
                new String[]{
                        "&7Drag and drop onto an item to apply",
                        "",
                        "&aMax Level: &7" + RomanNumeral.convertToRoman(enchantEnum.getMaxLevel()) + "",

                }).colorize().build();


        // The stack from nbtItem.getItem() is returned rather than itemStack, since that is the
        // one built to carry the tags.
        NBTItem nbtItem = new NBTItem(itemStack);
        nbtItem.setString("extinctCustomItem","enchantShard");
        nbtItem.setString("shardEnchant", enchantEnum.getEnchantment().getName());
        // The level is stored exactly as passed in.
        nbtItem.setInteger("shardLevel",level);

        return nbtItem.getItem();
    }
}
