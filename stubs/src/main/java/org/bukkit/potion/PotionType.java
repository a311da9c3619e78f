// Stand-in for Bukkit 1.8.8's PotionType: the brewable potion kinds and their data values.
package org.bukkit.potion;

public enum PotionType {
    WATER(0), REGEN(1), SPEED(2),
    FIRE_RESISTANCE(3), POISON(4),
    INSTANT_HEAL(5), NIGHT_VISION(6),
    WEAKNESS(8), STRENGTH(9),
    SLOWNESS(10), JUMP(11), INSTANT_DAMAGE(12),
    WATER_BREATHING(13), INVISIBILITY(14);

    private final int damageValue;

    PotionType(int damageValue) {
        this.damageValue = damageValue;
    }

    public int getDamageValue() {
        return damageValue;
    }
}
