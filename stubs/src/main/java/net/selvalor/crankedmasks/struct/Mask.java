// Stand-in for the maker's CrankedMasks plugin: a mask (id, name, coloured display name and a skin
// texture in Base64). A mask item is a player skull with that texture and custom NBT mask=<id>.
package net.selvalor.crankedmasks.struct;

import de.tr7zw.nbtapi.NBTItem;
import net.selvalor.crankedutils.utils.items.SkullUtils;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.UUID;
import org.bukkit.ChatColor;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Mask {

    private final String id;
    private final String name;
    private final String displayName;
    private final String texture;

    public Mask(String id, String name, String displayName, String skinHash) {
        this.id = id;
        this.name = name;
        this.displayName = ChatColor.translateAlternateColorCodes('&', displayName);
        this.texture = Base64.getEncoder().encodeToString(("{\"textures\":{\"SKIN\":{\"url\":\"http://textures.minecraft.net/texture/"
                + skinHash + "\"}}}").getBytes(StandardCharsets.UTF_8));
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getTexture() {
        return texture;
    }

    public ItemStack getItem() {
        ItemStack item = SkullUtils.getSkull(texture, UUID.nameUUIDFromBytes(id.getBytes(StandardCharsets.UTF_8)));
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(displayName + ChatColor.WHITE + " Mask");
        meta.setLore(Arrays.asList(ChatColor.GRAY + "Apply to a helmet to equip"));
        item.setItemMeta(meta);
        NBTItem nbt = new NBTItem(item);
        nbt.setString("mask", id);
        return nbt.getItem();
    }
}
