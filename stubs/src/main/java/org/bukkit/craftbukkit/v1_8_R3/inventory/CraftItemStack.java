// Stand-in for CraftBukkit 1.8.8's CraftItemStack: converts to and from the NMS item (whose tag is the
// item's custom NBT), and describes an item on one line for console printouts.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.Map;

import net.minecraft.server.v1_8_R3.NBTTagCompound;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public final class CraftItemStack {
    private CraftItemStack() {
    }

    public static net.minecraft.server.v1_8_R3.ItemStack asNMSCopy(ItemStack item) {
        ItemMeta meta = item.getItemMeta();
        NBTTagCompound tag = meta == null ? null : ((CraftMetaItem) meta).getCustomTag();
        // Always builds a stack, AIR included, whereas CraftBukkit returns null for AIR.
        return new net.minecraft.server.v1_8_R3.ItemStack(item.clone(), tag);
    }

    public static ItemStack asBukkitCopy(net.minecraft.server.v1_8_R3.ItemStack nms) {
        // A null NMS stack throws NullPointerException here, whereas CraftBukkit returns an AIR
        // stack.
        ItemStack item = nms.getBukkitItem().clone();
        ItemMeta meta = item.getItemMeta();
        if (meta != null) {
            ((CraftMetaItem) meta).setCustomTag(nms.getTag());
            item.setItemMeta(meta);
        }
        return item;
    }

    /** One line: type[:data] xN, damage, name, lore, enchants, flags, unbreakable, nbt, skull owner/texture. */
    public static String describe(ItemStack item) {
        if (item == null || item.getType() == Material.AIR) return "empty";
        StringBuilder sb = new StringBuilder(item.getType().name());
        boolean damageable = item.getType().getMaxDurability() > 0;
        if (!damageable && item.getDurability() != 0) sb.append(':').append(item.getDurability());
        sb.append(" x").append(item.getAmount());
        if (damageable && item.getDurability() != 0) sb.append(" damage ").append(item.getDurability());
        if (!item.hasItemMeta()) return sb.toString();
        CraftMetaItem meta = (CraftMetaItem) item.getItemMeta();
        if (meta.hasDisplayName()) sb.append(" name \"").append(strip(meta.getDisplayName())).append('"');
        if (meta.hasLore()) sb.append(" lore [").append(strip(String.join(" | ", meta.getLore()))).append(']');
        if (meta.hasEnchants()) {
            sb.append(" enchants {");
            String sep = "";
            for (Map.Entry<Enchantment, Integer> e : meta.getEnchants().entrySet()) {
                sb.append(sep).append(e.getKey().getName()).append('=').append(e.getValue());
                sep = ", ";
            }
            sb.append('}');
        }
        if (!meta.getItemFlags().isEmpty()) sb.append(" flags ").append(meta.getItemFlags());
        if (meta.spigot().isUnbreakable()) sb.append(" unbreakable");
        NBTTagCompound tag = meta.getCustomTag();
        if (tag != null) sb.append(" nbt ").append(strip(tag.toString()));
        if (meta instanceof CraftMetaSkull) {
            CraftMetaSkull skull = (CraftMetaSkull) meta;
            if (skull.hasOwner()) sb.append(" owner ").append(skull.getOwner());
            if (skull.getTexture() != null) sb.append(" skull-texture ").append(skull.getTexture());
        }
        return sb.toString();
    }

    private static String strip(String text) {
        return text.replaceAll("\u00a7.", "");
    }
}
