// Stand-in for CrankedUtils' GodsetUtils: the custom enchantment ids a god set gets, by item kind.
package net.selvalor.crankedutils.utils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GodsetUtils {
    /** Kind ("sword", "axe", "helmet", ...) -> enchantment ids of the crankedenchants stand-in. */
    public static final Map<String, List<String>> enchantments = new HashMap<>();

    static {
        List<String> armor = Arrays.asList("overload");
        List<String> weapon = Arrays.asList("lifesteal", "featherweight");
        enchantments.put("sword", weapon);
        enchantments.put("axe", weapon);
        enchantments.put("helmet", armor);
        enchantments.put("chestplate", armor);
        enchantments.put("leggings", armor);
        enchantments.put("boots", armor);
    }
}
