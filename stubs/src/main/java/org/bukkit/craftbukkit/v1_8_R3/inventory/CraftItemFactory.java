// Stand-in for CraftBukkit 1.8.8's CraftItemFactory: makes the meta fitting each material.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.inventory.meta.ItemMeta;

public final class CraftItemFactory implements ItemFactory {
    private static final CraftItemFactory INSTANCE = new CraftItemFactory();

    private CraftItemFactory() {
    }

    public static CraftItemFactory instance() {
        return INSTANCE;
    }

    public ItemMeta getItemMeta(Material material) {
        if (material == Material.AIR) return null;
        // Only SKULL_ITEM gets its own meta here, whereas CraftBukkit also gives books, leather
        // armour, potions, fireworks and others their own kinds.
        return material == Material.SKULL_ITEM ? new CraftMetaSkull() : new CraftMetaItem();
    }

    public boolean equals(ItemMeta meta1, ItemMeta meta2) {
        if (meta1 == meta2) return true;
        if (meta1 == null) return ((CraftMetaItem) meta2).isEmpty();
        if (meta2 == null) return ((CraftMetaItem) meta1).isEmpty();
        return meta1.equals(meta2);
    }

    public ItemMeta asMetaFor(ItemMeta meta, Material material) {
        if (material == Material.AIR) return null;
        CraftMetaItem m = (CraftMetaItem) meta;
        return material == Material.SKULL_ITEM ? new CraftMetaSkull(m) : new CraftMetaItem(m);
    }
}
