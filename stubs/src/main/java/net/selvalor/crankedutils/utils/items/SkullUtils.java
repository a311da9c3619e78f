// Stand-in for CrankedUtils' SkullUtils: player heads, by owner or by Base64 texture.
package net.selvalor.crankedutils.utils.items;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

import java.lang.reflect.Field;
import java.util.UUID;

public class SkullUtils {
    public static ItemStack getSkullFromPlayer(Player player) {
        ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
        SkullMeta meta = (SkullMeta) skull.getItemMeta();
        meta.setOwner(player.getName());
        skull.setItemMeta(meta);
        return skull;
    }

    /** A head showing the skin texture given as the Base64 "textures" value. */
    public static ItemStack getSkull(String base64Texture) {
        return getSkull(base64Texture, UUID.randomUUID());
    }

    /** The same head, with the given profile id (heads with one id compare equal). */
    public static ItemStack getSkull(String base64Texture, UUID id) {
        ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
        SkullMeta meta = (SkullMeta) skull.getItemMeta();
        GameProfile profile = new GameProfile(id, null);
        profile.getProperties().put("textures", new Property("textures", base64Texture));
        try {
            Field field = meta.getClass().getDeclaredField("profile");
            field.setAccessible(true);
            field.set(meta, profile);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        skull.setItemMeta(meta);
        return skull;
    }
}
