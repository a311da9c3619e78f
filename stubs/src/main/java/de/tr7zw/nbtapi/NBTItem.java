// Stand-in for NBT-API's NBTItem (de.tr7zw.nbtapi): works on a copy of the item's custom NBT (read and
// written through CraftItemStack); getItem() answers the copied item carrying the changed tag.
package de.tr7zw.nbtapi;

import net.minecraft.server.v1_8_R3.NBTTagCompound;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemStack;
import org.bukkit.inventory.ItemStack;

public class NBTItem extends NBTCompound {

    private ItemStack item;
    private boolean dirty;

    public NBTItem(ItemStack item) {
        super(null, CraftItemStack.asNMSCopy(item).getTag());
        if (tag == null) tag = new NBTTagCompound();
        this.item = item.clone();
    }

    @Override
    void changed() {
        dirty = true;
    }

    public boolean hasNBTData() {
        return !tag.isEmpty();
    }

    /** The same item object until the NBT changes again (as NBT-API's wrapped item). */
    public ItemStack getItem() {
        if (dirty) {
            net.minecraft.server.v1_8_R3.ItemStack nms = CraftItemStack.asNMSCopy(item);
            nms.setTag(tag.isEmpty() ? null : tag.clone());
            item = CraftItemStack.asBukkitCopy(nms);
            dirty = false;
        }
        return item;
    }
}
