// Stand-in for CraftBukkit 1.8.8's CraftInventoryPlayer: 36 slots (0-8 the hotbar) and the armour at
// 36 boots, 37 leggings, 38 chestplate, 39 helmet; an empty hand reads as an AIR stack.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class CraftInventoryPlayer extends CraftInventory implements PlayerInventory {
    private int heldSlot;

    public CraftInventoryPlayer(HumanEntity owner) {
        super(40, InventoryType.PLAYER, "container.inventory", owner);
    }

    @Override
    public int getSize() {
        return 36;
    }

    @Override
    public HumanEntity getHolder() {
        return (HumanEntity) super.getHolder();
    }

    public ItemStack[] getArmorContents() {
        ItemStack[] armour = new ItemStack[4];
        for (int i = 0; i < 4; i++) {
            ItemStack item = getItem(36 + i);
            armour[i] = item == null ? new ItemStack(Material.AIR, 0) : item;
        }
        return armour;
    }

    public void setArmorContents(ItemStack[] armour) {
        for (int i = 0; i < 4; i++) setItem(36 + i, armour == null || i >= armour.length ? null : armour[i]);
    }

    public ItemStack getHelmet() {
        return getItem(39);
    }

    public ItemStack getChestplate() {
        return getItem(38);
    }

    public ItemStack getLeggings() {
        return getItem(37);
    }

    public ItemStack getBoots() {
        return getItem(36);
    }

    public void setHelmet(ItemStack helmet) {
        setItem(39, helmet);
    }

    public ItemStack getItemInHand() {
        ItemStack item = getItem(heldSlot);
        return item == null ? new ItemStack(Material.AIR, 0) : item;
    }

    public void setItemInHand(ItemStack stack) {
        setItem(heldSlot, stack);
    }

    public int getHeldItemSlot() {
        return heldSlot;
    }

    public void setHeldItemSlot(int slot) {
        if (slot < 0 || slot > 8) throw new IllegalArgumentException("Slot is not between 0 and 8 inclusive");
        // Only stores the index, whereas CraftBukkit also sends the new held slot to the player's
        // client.
        heldSlot = slot;
    }
}
