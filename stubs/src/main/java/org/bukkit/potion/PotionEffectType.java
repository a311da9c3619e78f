// Stand-in for Bukkit 1.8.8's PotionEffectType: the 1.8 effect types, by id and name.
package org.bukkit.potion;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PotionEffectType {
    private static final Map<String, PotionEffectType> BY_NAME = new LinkedHashMap<>();
    private static final Map<Integer, PotionEffectType> BY_ID = new LinkedHashMap<>();

    public static final PotionEffectType SPEED = add(1, "SPEED");
    public static final PotionEffectType SLOW = add(2, "SLOW");
    public static final PotionEffectType FAST_DIGGING = add(3, "FAST_DIGGING");
    public static final PotionEffectType SLOW_DIGGING = add(4, "SLOW_DIGGING");
    public static final PotionEffectType INCREASE_DAMAGE = add(5, "INCREASE_DAMAGE");
    public static final PotionEffectType HEAL = add(6, "HEAL");
    public static final PotionEffectType HARM = add(7, "HARM");
    public static final PotionEffectType JUMP = add(8, "JUMP");
    public static final PotionEffectType CONFUSION = add(9, "CONFUSION");
    public static final PotionEffectType REGENERATION = add(10, "REGENERATION");
    public static final PotionEffectType DAMAGE_RESISTANCE = add(11, "DAMAGE_RESISTANCE");
    public static final PotionEffectType FIRE_RESISTANCE = add(12, "FIRE_RESISTANCE");
    public static final PotionEffectType WATER_BREATHING = add(13, "WATER_BREATHING");
    public static final PotionEffectType INVISIBILITY = add(14, "INVISIBILITY");
    public static final PotionEffectType BLINDNESS = add(15, "BLINDNESS");
    public static final PotionEffectType NIGHT_VISION = add(16, "NIGHT_VISION");
    public static final PotionEffectType HUNGER = add(17, "HUNGER");
    public static final PotionEffectType WEAKNESS = add(18, "WEAKNESS");
    public static final PotionEffectType POISON = add(19, "POISON");
    public static final PotionEffectType WITHER = add(20, "WITHER");
    public static final PotionEffectType HEALTH_BOOST = add(21, "HEALTH_BOOST");
    public static final PotionEffectType ABSORPTION = add(22, "ABSORPTION");
    public static final PotionEffectType SATURATION = add(23, "SATURATION");

    private final int id;
    private final String name;

    private PotionEffectType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Types are registered when the class loads, so lookups work without a server, unlike Bukkit,
     * where the server registers them at startup.
     */
    private static PotionEffectType add(int id, String name) {
        PotionEffectType type = new PotionEffectType(id, name);
        BY_NAME.put(name, type);
        BY_ID.put(id, type);
        return type;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public static PotionEffectType getByName(String name) {
        return BY_NAME.get(name.toUpperCase(java.util.Locale.ENGLISH));
    }

    public static PotionEffectType[] values() {
        // This returns only the 23 defined types in id order, unlike Bukkit, whose array is
        // indexed by id and so holds null at index 0.
        return BY_NAME.values().toArray(new PotionEffectType[0]);
    }

    @Override
    public String toString() {
        return "PotionEffectType[" + id + ", " + name + "]";
    }
}
