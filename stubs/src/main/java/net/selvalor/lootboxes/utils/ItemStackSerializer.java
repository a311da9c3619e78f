// Stand-in for the maker's CrankedLootboxes library: writes an ItemStack as one JSON string and reads it
// back. Kept: type, amount, durability, display name, lore, enchantments, item flags, the custom NBT
// (each value as [type, value]: S string, B byte, I int, J long, F float, D double, C compound,
// L string list) and a skull's profile (id, name, texture).
package net.selvalor.lootboxes.utils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.minecraft.server.v1_8_R3.NBTTagCompound;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemStack;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStackSerializer {

    public static String serialize(ItemStack item) throws IOException {
        JsonObject json = new JsonObject();
        json.addProperty("type", item.getType().name());
        json.addProperty("amount", item.getAmount());
        if (item.getDurability() != 0) json.addProperty("durability", item.getDurability());
        if (item.hasItemMeta()) {
            ItemMeta meta = item.getItemMeta();
            if (meta.hasDisplayName()) json.addProperty("name", meta.getDisplayName());
            if (meta.hasLore()) {
                JsonArray lore = new JsonArray();
                for (String line : meta.getLore()) lore.add(line);
                json.add("lore", lore);
            }
            if (!meta.getEnchants().isEmpty()) {
                JsonObject enchants = new JsonObject();
                for (Map.Entry<Enchantment, Integer> e : meta.getEnchants().entrySet()) enchants.addProperty(e.getKey().getName(), e.getValue());
                json.add("enchants", enchants);
            }
            if (!meta.getItemFlags().isEmpty()) {
                JsonArray flags = new JsonArray();
                for (ItemFlag flag : meta.getItemFlags()) flags.add(flag.name());
                json.add("flags", flags);
            }
            if (meta instanceof SkullMeta) {
                GameProfile profile = (GameProfile) get(profileField(meta), meta);
                if (profile != null) {
                    JsonObject skull = new JsonObject();
                    if (profile.getId() != null) skull.addProperty("id", profile.getId().toString());
                    if (profile.getName() != null) skull.addProperty("name", profile.getName());
                    for (Property p : profile.getProperties().get("textures")) skull.addProperty("texture", p.getValue());
                    json.add("skull", skull);
                }
            }
        }
        NBTTagCompound tag = CraftItemStack.asNMSCopy(item).getTag();
        if (tag != null) json.add("nbt", write(tag));
        return json.toString();
    }

    public static ItemStack deserialize(String text) throws IOException {
        JsonObject json;
        try {
            json = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new IOException("Not a serialized item: " + text, e);
        }
        ItemStack item = new ItemStack(Material.valueOf(json.get("type").getAsString()), json.get("amount").getAsInt(),
                json.has("durability") ? json.get("durability").getAsShort() : 0);
        ItemMeta meta = item.getItemMeta();
        if (meta != null) {
            if (json.has("name")) meta.setDisplayName(json.get("name").getAsString());
            if (json.has("lore")) {
                List<String> lore = new ArrayList<>();
                for (JsonElement line : json.getAsJsonArray("lore")) lore.add(line.getAsString());
                meta.setLore(lore);
            }
            if (json.has("enchants")) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject("enchants").entrySet())
                    meta.addEnchant(Enchantment.getByName(e.getKey()), e.getValue().getAsInt(), true);
            }
            if (json.has("flags")) {
                for (JsonElement flag : json.getAsJsonArray("flags")) meta.addItemFlags(ItemFlag.valueOf(flag.getAsString()));
            }
            if (json.has("skull") && meta instanceof SkullMeta) {
                JsonObject skull = json.getAsJsonObject("skull");
                GameProfile profile = new GameProfile(skull.has("id") ? UUID.fromString(skull.get("id").getAsString()) : null,
                        skull.has("name") ? skull.get("name").getAsString() : null);
                if (skull.has("texture")) profile.getProperties().put("textures", new Property("textures", skull.get("texture").getAsString()));
                try {
                    profileField(meta).set(meta, profile);
                } catch (IllegalAccessException e) {
                    throw new IOException(e);
                }
            }
            item.setItemMeta(meta);
        }
        if (!json.has("nbt")) return item;
        net.minecraft.server.v1_8_R3.ItemStack nms = CraftItemStack.asNMSCopy(item);
        nms.setTag(read(json.getAsJsonObject("nbt")));
        return CraftItemStack.asBukkitCopy(nms);
    }

    private static Field profileField(ItemMeta meta) throws IOException {
        try {
            Field field = meta.getClass().getDeclaredField("profile");
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new IOException(e);
        }
    }

    private static Object get(Field field, Object owner) throws IOException {
        try {
            return field.get(owner);
        } catch (IllegalAccessException e) {
            throw new IOException(e);
        }
    }

    private static JsonObject write(NBTTagCompound tag) {
        JsonObject json = new JsonObject();
        for (String key : tag.c()) {
            Object value = tag.get(key);
            JsonArray entry = new JsonArray();
            if (value instanceof String) { entry.add("S"); entry.add((String) value); }
            else if (value instanceof Byte) { entry.add("B"); entry.add((Byte) value); }
            else if (value instanceof Integer) { entry.add("I"); entry.add((Integer) value); }
            else if (value instanceof Long) { entry.add("J"); entry.add((Long) value); }
            else if (value instanceof Float) { entry.add("F"); entry.add((Float) value); }
            else if (value instanceof Double) { entry.add("D"); entry.add((Double) value); }
            else if (value instanceof NBTTagCompound) { entry.add("C"); entry.add(write((NBTTagCompound) value)); }
            else {
                JsonArray list = new JsonArray();
                for (Object line : (List<?>) value) list.add(String.valueOf(line));
                entry.add("L");
                entry.add(list);
            }
            json.add(key, entry);
        }
        return json;
    }

    private static NBTTagCompound read(JsonObject json) {
        NBTTagCompound tag = new NBTTagCompound();
        for (Map.Entry<String, JsonElement> e : json.entrySet()) {
            JsonArray entry = e.getValue().getAsJsonArray();
            JsonElement v = entry.get(1);
            Object value;
            switch (entry.get(0).getAsString()) {
                case "S": value = v.getAsString(); break;
                case "B": value = v.getAsByte(); break;
                case "I": value = v.getAsInt(); break;
                case "J": value = v.getAsLong(); break;
                case "F": value = v.getAsFloat(); break;
                case "D": value = v.getAsDouble(); break;
                case "C": value = read(v.getAsJsonObject()); break;
                default:
                    List<String> list = new ArrayList<>();
                    for (JsonElement line : v.getAsJsonArray()) list.add(line.getAsString());
                    value = list;
            }
            tag.set(e.getKey(), value);
        }
        return tag;
    }
}
