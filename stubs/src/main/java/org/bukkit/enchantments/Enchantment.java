// Stand-in for Bukkit 1.8.8's Enchantment: the vanilla 1.8 enchantments, registered by id and name.
package org.bukkit.enchantments;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.inventory.ItemStack;

public abstract class Enchantment {
    private static final Map<Integer, Enchantment> BY_ID = new HashMap<>();
    private static final Map<String, Enchantment> BY_NAME = new HashMap<>();

    /**
     * These constants are complete Vanilla objects built and registered when the class loads, so
     * name, maximum level and item target work without a server; in Bukkit they are
     * EnchantmentWrapper placeholders whose behaviour comes from the enchantments the server
     * registers.
     */
    public static final Enchantment PROTECTION_ENVIRONMENTAL = vanilla(0, "PROTECTION_ENVIRONMENTAL", 4, EnchantmentTarget.ARMOR);
    public static final Enchantment PROTECTION_FIRE = vanilla(1, "PROTECTION_FIRE", 4, EnchantmentTarget.ARMOR);
    public static final Enchantment PROTECTION_FALL = vanilla(2, "PROTECTION_FALL", 4, EnchantmentTarget.ARMOR_FEET);
    public static final Enchantment PROTECTION_EXPLOSIONS = vanilla(3, "PROTECTION_EXPLOSIONS", 4, EnchantmentTarget.ARMOR);
    public static final Enchantment PROTECTION_PROJECTILE = vanilla(4, "PROTECTION_PROJECTILE", 4, EnchantmentTarget.ARMOR);
    public static final Enchantment OXYGEN = vanilla(5, "OXYGEN", 3, EnchantmentTarget.ARMOR_HEAD);
    public static final Enchantment WATER_WORKER = vanilla(6, "WATER_WORKER", 1, EnchantmentTarget.ARMOR_HEAD);
    public static final Enchantment THORNS = vanilla(7, "THORNS", 3, EnchantmentTarget.ARMOR_TORSO);
    public static final Enchantment DEPTH_STRIDER = vanilla(8, "DEPTH_STRIDER", 3, EnchantmentTarget.ARMOR_FEET);
    public static final Enchantment DAMAGE_ALL = vanilla(16, "DAMAGE_ALL", 5, EnchantmentTarget.WEAPON);
    public static final Enchantment DAMAGE_UNDEAD = vanilla(17, "DAMAGE_UNDEAD", 5, EnchantmentTarget.WEAPON);
    public static final Enchantment DAMAGE_ARTHROPODS = vanilla(18, "DAMAGE_ARTHROPODS", 5, EnchantmentTarget.WEAPON);
    public static final Enchantment KNOCKBACK = vanilla(19, "KNOCKBACK", 2, EnchantmentTarget.WEAPON);
    public static final Enchantment FIRE_ASPECT = vanilla(20, "FIRE_ASPECT", 2, EnchantmentTarget.WEAPON);
    public static final Enchantment LOOT_BONUS_MOBS = vanilla(21, "LOOT_BONUS_MOBS", 3, EnchantmentTarget.WEAPON);
    public static final Enchantment DIG_SPEED = vanilla(32, "DIG_SPEED", 5, EnchantmentTarget.TOOL);
    public static final Enchantment SILK_TOUCH = vanilla(33, "SILK_TOUCH", 1, EnchantmentTarget.TOOL);
    public static final Enchantment DURABILITY = vanilla(34, "DURABILITY", 3, EnchantmentTarget.ALL);
    public static final Enchantment LOOT_BONUS_BLOCKS = vanilla(35, "LOOT_BONUS_BLOCKS", 3, EnchantmentTarget.TOOL);
    public static final Enchantment ARROW_DAMAGE = vanilla(48, "ARROW_DAMAGE", 5, EnchantmentTarget.BOW);
    public static final Enchantment ARROW_KNOCKBACK = vanilla(49, "ARROW_KNOCKBACK", 2, EnchantmentTarget.BOW);
    public static final Enchantment ARROW_FIRE = vanilla(50, "ARROW_FIRE", 1, EnchantmentTarget.BOW);
    public static final Enchantment ARROW_INFINITE = vanilla(51, "ARROW_INFINITE", 1, EnchantmentTarget.BOW);
    public static final Enchantment LUCK = vanilla(61, "LUCK", 3, EnchantmentTarget.FISHING_ROD);
    public static final Enchantment LURE = vanilla(62, "LURE", 3, EnchantmentTarget.FISHING_ROD);

    private final int id;

    public Enchantment(int id) {
        this.id = id;
    }

    public abstract String getName();

    public abstract int getMaxLevel();

    public abstract int getStartLevel();

    public abstract boolean canEnchantItem(ItemStack item);

    @Override
    public boolean equals(Object o) {
        return o instanceof Enchantment && ((Enchantment) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String toString() {
        return "Enchantment[" + id + ", " + getName() + "]";
    }

    /**
     * Registering an id or name a second time silently replaces the earlier entry in this stub,
     * unlike Bukkit, which throws IllegalArgumentException for an id or name already set and
     * IllegalStateException once registrations are closed.
     */
    public static void registerEnchantment(Enchantment enchantment) {
        BY_ID.put(enchantment.id, enchantment);
        BY_NAME.put(enchantment.getName(), enchantment);
    }

    public static Enchantment getByName(String name) {
        return BY_NAME.get(name);
    }

    public static Enchantment[] values() {
        return BY_ID.values().toArray(new Enchantment[0]);
    }

    private static Enchantment vanilla(int id, String name, int max, EnchantmentTarget target) {
        Enchantment e = new Vanilla(id, name, max, target);
        registerEnchantment(e);
        return e;
    }

    /** A vanilla enchantment. */
    private static final class Vanilla extends Enchantment {
        private final String name;
        private final int max;
        private final EnchantmentTarget target;

        Vanilla(int id, String name, int max, EnchantmentTarget target) {
            super(id);
            this.name = name;
            this.max = max;
            this.target = target;
        }

        public String getName() { return name; }

        public int getMaxLevel() { return max; }

        public int getStartLevel() { return 1; }

        public boolean canEnchantItem(ItemStack item) {
            return target.includes(item);
        }
    }
}
