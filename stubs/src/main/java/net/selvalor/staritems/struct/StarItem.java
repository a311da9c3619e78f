// Stand-in for the maker's StarItems plugin: a star item. Its item is the base material named after it
// with custom NBT staritem=<id>; clients are shown it as visualMaterial:data.
package net.selvalor.staritems.struct;

import de.tr7zw.nbtapi.NBTItem;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class StarItem {

    private final String id;
    private final String name;
    private final Material material;
    private final Material visualMaterial;
    private final short data;

    public StarItem(String id, String name, Material material, Material visualMaterial, short data) {
        this.id = id;
        this.name = ChatColor.translateAlternateColorCodes('&', name);
        this.material = material;
        this.visualMaterial = visualMaterial;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Material getVisualMaterial() {
        return visualMaterial;
    }

    public short getData() {
        return data;
    }

    public ItemStack getItem() {
        ItemStack item = new ItemStack(material);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        item.setItemMeta(meta);
        NBTItem nbt = new NBTItem(item);
        nbt.setString("staritem", id);
        return nbt.getItem();
    }
}
