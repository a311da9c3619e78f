/*
 * Disguises helmets in outgoing packets so clients see a star item's look or a mask skull in place
 * of the real item, while the server-side item is left as it is. load builds three ProtocolLib
 * listeners, for entity equipment, whole-window item lists and single-slot updates, and registers
 * them; unload removes whichever were built. Each listener passes the real item to getItem, which
 * returns a changed clone or null, and only a non-null result is written into the packet. The copy
 * methods also add a durability line worked out from the real item's damage.
 */
package net.selvalor.crankedcore.managers;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.ProtocolManager;
import com.comphenix.protocol.events.ListenerPriority;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.google.common.collect.Lists;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.lang.reflect.Field;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import net.selvalor.crankedcore.CrankedCore;
import net.selvalor.crankedmasks.CrankedMasksAPI;
import net.selvalor.crankedmasks.struct.Mask;
import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.NumberUtils;
import net.selvalor.staritems.StarItemsAPI;
import net.selvalor.staritems.struct.StarItem;
import net.minecraft.server.v1_8_R3.Container;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class HelmetSkinManager {

    /**
     * Kept so unload can remove the same instances; each stays null until its load method runs.
     */
    private PacketAdapter entityEquipListener, windowItemsListener, setSlotListener;

    public void load(CrankedCore plugin) {
        loadEntityEquipListener(plugin);
        loadSetSlotListener(plugin);
        loadWindowItemsListener(plugin);
        ProtocolManager protocolManager = ProtocolLibrary.getProtocolManager();
        protocolManager.addPacketListener(this.entityEquipListener);
        protocolManager.addPacketListener(this.windowItemsListener);
        protocolManager.addPacketListener(this.setSlotListener);
    }

    public void unload() {
        if (this.windowItemsListener != null) {
            ProtocolLibrary.getProtocolManager().removePacketListener(this.windowItemsListener);
        }
        if (this.entityEquipListener != null) {
            ProtocolLibrary.getProtocolManager().removePacketListener(this.entityEquipListener);
        }
        if (this.setSlotListener != null) {
            ProtocolLibrary.getProtocolManager().removePacketListener(this.setSlotListener);
        }
    }

    public void loadEntityEquipListener(CrankedCore plugin) {
        // Applies to every equipment packet whatever its slot, because getItem returns null for
        // items with no star item or mask and the packet is then left alone.
        this.entityEquipListener = new PacketAdapter(plugin, ListenerPriority.LOW, new PacketType[]{PacketType.Play.Server.ENTITY_EQUIPMENT}) {
            @Override
            public void onPacketSending(PacketEvent event) {
                PacketContainer packet = event.getPacket();
                ItemStack item = packet.getItemModifier().read(0);
                ItemStack helmet = getItem(item);
                if (helmet == null) {
                    return;
                }
                packet.getItemModifier().write(0, helmet);
            }
        };
    }

    public void loadWindowItemsListener(CrankedCore plugin) {
        this.windowItemsListener = new PacketAdapter(plugin, ListenerPriority.LOW, new PacketType[]{PacketType.Play.Server.WINDOW_ITEMS}) {
            @Override
            public void onPacketSending(PacketEvent event) {
                ItemStack star;
                Player observingPlayer = event.getPlayer();
                int windowId = event.getPacket().getIntegers().read(0);
                // Only the viewer's own player inventory window is changed; other windows, such as
                // chests, are sent as they are.
                if (windowId != ((CraftPlayer) observingPlayer).getHandle().defaultContainer.windowId) {
                    return;
                }
                ItemStack[] items = event.getPacket().getItemArrayModifier().read(0);
                // Index 5 is the helmet slot of the player inventory window; creative viewers get
                // the real item, since the creative client can write the items it sees back to the
                // server.
                if (items != null && items.length >= 4 && !observingPlayer.getGameMode().equals(GameMode.CREATIVE) && (star =
                    HelmetSkinManager.this.getItem(items[5])) != null) {
                    items[5] = star;
                    // The changed array must be written back for the packet to carry it.
                    event.getPacket().getItemArrayModifier().write(0, items);
                }
            }
        };
    }

    public void loadSetSlotListener(CrankedCore plugin) {
        this.setSlotListener = new PacketAdapter(plugin, ListenerPriority.LOW, new PacketType[]{PacketType.Play.Server.SET_SLOT}) {
            @Override
            public void onPacketSending(PacketEvent event) {
                Player observingPlayer = event.getPlayer();
                PacketContainer packet = event.getPacket();
                int windowId = packet.getIntegers().read(0);
                // Integer 0 is the window id and integer 1 the slot within that window.
                int slot = packet.getIntegers().read(1);
                Container container = ((CraftPlayer) observingPlayer).getHandle().defaultContainer;
                if (container == null ||
                        container.windowId != windowId ||
                        observingPlayer.getGameMode().equals(GameMode.CREATIVE))
                    return;
                ItemStack helmet = packet.getItemModifier().read(0);
                ItemStack starItem;
                // Slot 5 is the helmet slot, so only helmet updates are replaced.
                if (slot == 5 && (starItem = getItem(helmet)) != null) {
                    packet.getItemModifier().write(0, starItem);
                }
            }
        };
    }

    /**
     * Star items are checked before masks, so an item carrying both shows the star item. Both
     * paths work on a clone, so the real item keeps its type, data and lore.
     */
    public ItemStack getItem(ItemStack item) {
        StarItem starItem;
        if (StarItemsAPI.itemHasStarItemEquipped(item)) {
            starItem = StarItemsAPI.getEquippedStarItem(item);
            if (starItem == null) return null;

            return copyItemStackNewStarItem(item.clone(), starItem);
        } else if (CrankedMasksAPI.itemHasMaskEquipped(item)) {
            List<Mask> masks = CrankedMasksAPI.getMasksOnItem(item);

            if (masks == null) return null;

            return copyItemStackNewSkull(item.clone(), masks);
        }
        return null;
    }


    public static ItemStack copyItemStackNewSkull(ItemStack itemStack, List<Mask> masks){
        // Durability values are read before setType, since afterwards the max durability would be
        // the skull's. Example: damage 55 on a material with max 363 gives 308 left and about
        // 84.85 percent.
        double durability = itemStack.getDurability();
        double maxDurability = itemStack.getType().getMaxDurability();
        double durabilityLeft = maxDurability - durability;
        double percent = durabilityLeft / maxDurability * 100D;
        itemStack.setType(Material.SKULL_ITEM);
        // Data value 3 makes the skull a player head, which a profile texture needs to show.
        itemStack.setDurability( (short)3);
        SkullMeta skullMeta = (SkullMeta) itemStack.getItemMeta();
        GameProfile profile = new GameProfile(UUID.randomUUID(), null);
        // A single mask uses its own texture; several masks share one fixed texture.
        String texture = masks.size() == 1 ? masks.get(0).getTexture() : "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvNjM4YzUzZTY2ZjI4Y2YyYzdmYjE1MjNjOWU1ZGUxYWUwY2Y0ZDdhMWZhZjU1M2U3NTI0OTRhOGQ2ZDJlMzIifX19";
        profile.getProperties().put("textures", new Property("textures", texture));
        Field profileField = null;
        try {
            // The texture-bearing GameProfile is put into the meta's private profile field by
            // reflection.
            profileField = skullMeta.getClass().getDeclaredField("profile");
        } catch (NoSuchFieldException | SecurityException e) {
            e.printStackTrace();
        }
        assert profileField != null;
        profileField.setAccessible(true);
        try {
            profileField.set(skullMeta, profile);
        } catch (IllegalArgumentException | IllegalAccessException e) {
            e.printStackTrace();
        }

        // An existing display name is kept, so a renamed helmet keeps its name; otherwise the name
        // lists every mask, joined with bold white commas.
        if (!skullMeta.hasDisplayName()) {
            String multiMaskNames = masks.stream().map(Mask::getDisplayName).collect(Collectors.joining("&f&l, "));
            skullMeta.setDisplayName(CC.translate("&f&lMulti-Mask (" + multiMaskNames + "&f&l)"));
        }

        List<String> lore = skullMeta.hasLore() ? skullMeta.getLore() : Lists.newArrayList();
        // The percentage goes through formatMoney here, whereas the star item version rounds it to
        // a whole number.
        lore.add(CC.Gray + "Durability: " + (int) durabilityLeft + " / " + (int) maxDurability + " (" + NumberUtils.formatMoney(percent)+ "%)");
        skullMeta.setLore(lore);
        itemStack.setItemMeta(skullMeta);
        return itemStack;
    }

    public static ItemStack copyItemStackNewStarItem(ItemStack itemStack, StarItem starItem){
        double durability = itemStack.getDurability();
        double maxDurability = itemStack.getType().getMaxDurability();
        double durabilityLeft = maxDurability - durability;
        double percent = durabilityLeft / maxDurability * 100D;

        // The meta is taken before the type changes and set back afterwards, so its lore,
        // including the new line, is applied to the changed item.
        ItemMeta itemMeta = itemStack.getItemMeta();
        List<String> lore = itemMeta.hasLore() ? itemMeta.getLore() : Lists.newArrayList();
        // Example: no damage on a max of 363 gives "363 / 363 (100%)".
        lore.add(CC.Gray + "Durability: " + (int) durabilityLeft + " / " + (int) maxDurability + " (" + Math.round(percent)+ "%)");
        itemMeta.setLore(lore);
        Material material = starItem.getVisualMaterial();
        short data = starItem.getData();
        itemStack.setType(material);
        // The durability field now holds the star item's data value rather than wear, which is why
        // the real wear was read first.
        itemStack.setDurability(data);
        itemStack.setItemMeta(itemMeta);
        return itemStack;
    }
}
