// Stand-in for CraftBukkit 1.8.8's CraftInventoryCustom: what Bukkit.createInventory returns.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.InventoryHolder;

public class CraftInventoryCustom extends CraftInventory {
    public CraftInventoryCustom(InventoryHolder holder, int size, String title) {
        super(size, InventoryType.CHEST, title, holder);
    }

    public CraftInventoryCustom(InventoryHolder holder, InventoryType type, String title) {
        super(type.getDefaultSize(), type, title, holder);
    }
}
