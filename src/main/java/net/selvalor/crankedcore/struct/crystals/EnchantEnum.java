/*
 * Lists the enchantments a crystal can carry, each pairing a Bukkit Enchantment with a display
 * name and a maximum level. CrystalItem uses the display name and maximum level for the item text,
 * and stores the Bukkit enchantment's name in NBT.
 */
package net.selvalor.crankedcore.struct.crystals;

import org.bukkit.enchantments.Enchantment;

public enum EnchantEnum {
    SHARPNESS(Enchantment.DAMAGE_ALL,"Sharpness",6),
    UNBREAKING(Enchantment.DURABILITY, "Unbreaking", 4),
    DEPTHSTRIDER(Enchantment.DEPTH_STRIDER, "Depth Strider", 3),
    FEATHERFALLING(Enchantment.PROTECTION_FALL,"Feather Falling",4),

    PROTECTION(Enchantment.PROTECTION_ENVIRONMENTAL,"Protection",5),
    EFFICIENCY(Enchantment.DIG_SPEED,"Efficiency",6),
    SILKTOUCH(Enchantment.SILK_TOUCH,"Silk Touch",1),
    KNOCKBACK(Enchantment.KNOCKBACK,"Knockback",2),

    PUNCH(Enchantment.ARROW_KNOCKBACK,"Punch",2),
    PROJECTILEPROTECTION(Enchantment.PROTECTION_PROJECTILE,"Projectile Protection",5),
    LOOTING(Enchantment.LOOT_BONUS_MOBS,"Looting",4);

    private final Enchantment enchantment;
    private final String name;
    private final int maxLevel;

    public Enchantment getEnchantment() {
        return enchantment;
    }

    /**
     * Used only for display text; the NBT tag uses getEnchantment().getName() instead, so changing
     * this text does not change stored tags.
     */
    public String getName() {
        return name;
    }

    /**
     * Read by CrystalItem for the "Max Level" lore line, e.g. 6 for SHARPNESS.
     */
    public int getMaxLevel() {
        return maxLevel;
    }

    EnchantEnum(Enchantment enchantment, String name, int maxLevel) {
        this.enchantment = enchantment;
        this.name = name;
        this.maxLevel = maxLevel;
    }
}
