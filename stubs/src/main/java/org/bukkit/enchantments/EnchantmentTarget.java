// Stand-in for Bukkit 1.8.8's EnchantmentTarget: which item kinds an enchantment fits.
package org.bukkit.enchantments;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public enum EnchantmentTarget {
    ALL, ARMOR, ARMOR_FEET, ARMOR_LEGS, ARMOR_TORSO, ARMOR_HEAD, WEAPON, TOOL, BOW, FISHING_ROD;

    public boolean includes(Material item) {
        String n = item.name();
        switch (this) {
            case ALL:
                for (EnchantmentTarget t : values()) if (t != ALL && t.includes(item)) return true;
                return false;
            case ARMOR:
                return ARMOR_FEET.includes(item) || ARMOR_LEGS.includes(item) || ARMOR_TORSO.includes(item)
                        || ARMOR_HEAD.includes(item);
            case ARMOR_FEET: return n.endsWith("_BOOTS");
            case ARMOR_LEGS: return n.endsWith("_LEGGINGS");
            case ARMOR_TORSO: return n.endsWith("_CHESTPLATE");
            case ARMOR_HEAD: return n.endsWith("_HELMET");
            case WEAPON: return n.endsWith("_SWORD");
            case TOOL:
                return n.endsWith("_SPADE") || n.endsWith("_PICKAXE") || n.endsWith("_AXE") || n.endsWith("_HOE")
                        || item == Material.SHEARS || item == Material.FLINT_AND_STEEL;
            case BOW: return item == Material.BOW;
            default: return item == Material.FISHING_ROD;
        }
    }

    public boolean includes(ItemStack item) {
        return includes(item.getType());
    }
}
