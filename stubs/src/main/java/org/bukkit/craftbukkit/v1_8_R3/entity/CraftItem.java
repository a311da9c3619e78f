// Stand-in for CraftBukkit's CraftItem: a dropped item stack; it despawns after 6000 ticks (see CraftWorld).
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class CraftItem extends CraftEntity implements Item {
    private ItemStack stack;

    public CraftItem(Location location, ItemStack stack) {
        super(location);
        this.stack = stack.clone();
    }

    public EntityType getType() { return EntityType.DROPPED_ITEM; }

    public ItemStack getItemStack() { return stack; }

    public void setItemStack(ItemStack stack) { this.stack = stack.clone(); }

}
