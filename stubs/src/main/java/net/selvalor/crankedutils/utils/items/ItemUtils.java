// Stand-in for CrankedUtils' ItemUtils: item kind checks.
package net.selvalor.crankedutils.utils.items;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class ItemUtils {
    public static boolean isAirOrNull(ItemStack item) { return item == null || item.getType() == Material.AIR; }

    /** Helmets, chestplates, leggings and boots. */
    public static boolean isArmor(ItemStack item) {
        return !isAirOrNull(item) && item.getType().name().matches(".+_(HELMET|CHESTPLATE|LEGGINGS|BOOTS)");
    }

    /** Swords and axes. */
    public static boolean isWeapon(ItemStack item) {
        return !isAirOrNull(item) && item.getType().name().matches(".+_(SWORD|AXE)");
    }
}
