// Stand-in for the host's NMS ItemStack: what CraftItemStack.asNMSCopy hands out. It carries the
// Bukkit item it was copied from and that item's custom NBT tag.
package net.minecraft.server.v1_8_R3;

public class ItemStack {

    private final org.bukkit.inventory.ItemStack bukkit;
    private NBTTagCompound tag;

    public ItemStack(org.bukkit.inventory.ItemStack bukkit, NBTTagCompound tag) {
        this.bukkit = bukkit;
        this.tag = tag;
    }

    /** The Bukkit item this copy was made from (already a copy of its own). */
    public org.bukkit.inventory.ItemStack getBukkitItem() {
        return bukkit;
    }

    public boolean hasTag() {
        return tag != null;
    }

    public NBTTagCompound getTag() {
        return tag;
    }

    public void setTag(NBTTagCompound tag) {
        this.tag = tag;
    }
}
