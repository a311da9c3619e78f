// Stand-in for CraftBukkit 1.8.8's CraftInventory: slots in an array (null = empty). setItem stores a copy;
// getItem hands out the stored stack itself, so changing it changes the inventory (as Bukkit's mirrors do).
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

public class CraftInventory implements Inventory {
    protected final ItemStack[] items;
    private final InventoryType type;
    private final String title;
    private final InventoryHolder holder;
    private final List<HumanEntity> viewers = new ArrayList<>();

    protected CraftInventory(int slots, InventoryType type, String title, InventoryHolder holder) {
        this.items = new ItemStack[slots];
        this.type = type;
        this.title = title;
        this.holder = holder;
    }

    public int getSize() {
        return items.length;
    }

    public int getMaxStackSize() {
        // Fixed at 64, whereas CraftBukkit asks the underlying inventory for its limit.
        return 64;
    }

    public String getTitle() {
        return title;
    }

    public InventoryType getType() {
        return type;
    }

    public InventoryHolder getHolder() {
        return holder;
    }

    /** The live list of players viewing this inventory (the server adds and removes them). */
    public List<HumanEntity> getViewers() {
        return viewers;
    }

    public ItemStack getItem(int index) {
        ItemStack item = items[index];
        if (item != null && (item.getType() == Material.AIR || item.getAmount() <= 0)) items[index] = item = null;
        return item;
    }

    public void setItem(int index, ItemStack item) {
        items[index] = item == null || item.getType() == Material.AIR ? null : item.clone();
    }

    public ItemStack[] getContents() {
        ItemStack[] contents = new ItemStack[getSize()];
        for (int i = 0; i < contents.length; i++) contents[i] = getItem(i);
        return contents;
    }

    public HashMap<Integer, ItemStack> addItem(ItemStack... toAdd) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int i = 0; i < toAdd.length; i++) {
            // A null entry throws NullPointerException here, whereas CraftBukkit rejects null
            // items up front with IllegalArgumentException.
            ItemStack item = toAdd[i].clone();
            int max = Math.min(item.getMaxStackSize(), getMaxStackSize());
            for (int slot = 0; slot < getSize() && item.getAmount() > 0; slot++) {
                ItemStack there = getItem(slot);
                if (there == null || !there.isSimilar(item) || there.getAmount() >= max) continue;
                int moved = Math.min(max - there.getAmount(), item.getAmount());
                there.setAmount(there.getAmount() + moved);
                item.setAmount(item.getAmount() - moved);
            }
            while (item.getAmount() > 0) {
                int empty = firstEmpty();
                if (empty == -1) {
                    leftover.put(i, item);
                    break;
                }
                ItemStack part = item.clone();
                part.setAmount(Math.min(max, item.getAmount()));
                items[empty] = part;
                item.setAmount(item.getAmount() - part.getAmount());
            }
        }
        return leftover;
    }

    public boolean contains(Material material) {
        return first(material) != -1;
    }

    public boolean containsAtLeast(ItemStack item, int amount) {
        for (int slot = 0; slot < getSize() && amount > 0; slot++) {
            ItemStack there = getItem(slot);
            if (there != null && there.isSimilar(item)) amount -= there.getAmount();
        }
        return amount <= 0;
    }

    public int first(Material material) {
        for (int slot = 0; slot < getSize(); slot++) {
            ItemStack there = getItem(slot);
            if (there != null && there.getType() == material) return slot;
        }
        return -1;
    }

    public int firstEmpty() {
        for (int slot = 0; slot < getSize(); slot++) if (getItem(slot) == null) return slot;
        return -1;
    }

    public void remove(ItemStack item) {
        for (int slot = 0; slot < getSize(); slot++) if (item.equals(getItem(slot))) clear(slot);
    }

    public void clear(int index) {
        items[index] = null;
    }

    public void clear() {
        for (int slot = 0; slot < getSize(); slot++) clear(slot);
    }

    public ListIterator<ItemStack> iterator() {
        // The iterator walks a snapshot, so its set changes only that copy, whereas CraftBukkit's
        // inventory iterator writes set back into the slot.
        return Arrays.asList(getContents()).listIterator();
    }
}
