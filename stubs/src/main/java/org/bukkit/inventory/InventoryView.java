// Stand-in for Bukkit 1.8.8's InventoryView. Raw slots: the top inventory first, then the bottom's
// main slots 9..35, then its hotbar 0..8; in a player's own CRAFTING view raw 5..8 are the armour.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;

/**
 * setItem with OUTSIDE does nothing in this stub, unlike Bukkit, which drops the item at the
 * player's location.
 */
public abstract class InventoryView {
    public static final int OUTSIDE = -999;

    public abstract Inventory getTopInventory();

    public abstract Inventory getBottomInventory();

    public abstract HumanEntity getPlayer();

    public abstract InventoryType getType();

    public void setItem(int slot, ItemStack item) {
        if (slot == OUTSIDE) return;
        if (slot < getTopInventory().getSize()) getTopInventory().setItem(slot, item);
        else getBottomInventory().setItem(convertSlot(slot), item);
    }

    public ItemStack getItem(int slot) {
        if (slot == OUTSIDE) return null;
        if (slot < getTopInventory().getSize()) return getTopInventory().getItem(slot);
        return getBottomInventory().getItem(convertSlot(slot));
    }

    public final void setCursor(ItemStack item) {
        getPlayer().setItemOnCursor(item);
    }

    public final ItemStack getCursor() {
        return getPlayer().getItemOnCursor();
    }

    public int convertSlot(int rawSlot) {
        int top = getTopInventory().getSize();
        if (rawSlot < top) return rawSlot;
        int slot = rawSlot - top;
        if (getType() == InventoryType.CRAFTING) {
            if (slot < 4) return 39 - slot;
            slot -= 4;
        }
        return slot >= 27 ? slot - 27 : slot + 9;
    }

    public final String getTitle() {
        return getTopInventory().getTitle();
    }
}
