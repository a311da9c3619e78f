// Stand-in for Bukkit 1.8.8's Potion: builds the potion item's 1.8 data value (type, tier, splash).
package org.bukkit.potion;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Potion {
    private final PotionType type;
    private final int level;
    private boolean splash;

    /**
     * The level is not checked here, unlike Bukkit, which rejects water or any level other than 1
     * or 2.
     */
    public Potion(PotionType type, int level) {
        this.type = type;
        this.level = level;
    }

    public void setSplash(boolean splash) {
        this.splash = splash;
    }

    public short toDamageValue() {
        if (type == PotionType.WATER) return 0;
        int damage = ((level - 1) << 5) | type.getDamageValue();
        if (splash) damage |= 0x4000;
        return (short) damage;
    }

    public ItemStack toItemStack(int amount) {
        return new ItemStack(Material.POTION, amount, toDamageValue());
    }
}
