// Stand-in for the maker's Spawners plugin: a stack of spawner items of one mob, a MOB_SPAWNER named
// "<Mob> Spawner" with custom NBT spawner=<EntityType name>.
package net.selvalor.spawners.items;

import de.tr7zw.nbtapi.NBTItem;
import org.apache.commons.lang.WordUtils;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemSpawner {

    public static ItemStack getItem(EntityType type, int amount) {
        ItemStack item = new ItemStack(Material.MOB_SPAWNER, amount);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(ChatColor.YELLOW + WordUtils.capitalizeFully(type.name().replace('_', ' ')) + " Spawner");
        item.setItemMeta(meta);
        NBTItem nbt = new NBTItem(item);
        nbt.setString("spawner", type.name());
        return nbt.getItem();
    }
}
