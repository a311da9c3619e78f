// Stand-in for ProtocolLib's PacketContainer (com.comphenix.protocol.events): a packet's fields in the order
// the 1.8 server's packet classes declare them, items held as Bukkit ItemStacks.
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.reflect.StructureModifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class PacketContainer {

    private static final Map<PacketType, Class<?>[]> FIELDS = new HashMap<>();

    static {
        FIELDS.put(PacketType.Play.Client.TAB_COMPLETE, new Class<?>[]{String.class});
        FIELDS.put(PacketType.Play.Server.ENTITY_EQUIPMENT, new Class<?>[]{Integer.class, Integer.class, ItemStack.class});
        FIELDS.put(PacketType.Play.Server.WINDOW_ITEMS, new Class<?>[]{Integer.class, ItemStack[].class});
        FIELDS.put(PacketType.Play.Server.SET_SLOT, new Class<?>[]{Integer.class, Integer.class, ItemStack.class});
    }

    private final PacketType type;
    private final Class<?>[] types;
    private final Object[] values;

    public PacketContainer(PacketType type) {
        this.type = type;
        this.types = FIELDS.get(type);
        // A type not in FIELDS gives null here, so this line throws NullPointerException;
        // ProtocolLib creates a container for any packet type.
        this.values = new Object[types.length];
        for (int i = 0; i < types.length; i++) if (types[i] == Integer.class) values[i] = 0;
    }

    /** Stand-in extra: the WINDOW_ITEMS packet for the player's open window, items by raw slot. */
    public static PacketContainer windowItems(Player player) {
        InventoryView view = player.getOpenInventory();
        boolean own = view.getType() == InventoryType.CRAFTING;
        ItemStack[] items = new ItemStack[own ? 45 : view.getTopInventory().getSize() + 36];
        for (int i = 0; i < items.length; i++) {
            ItemStack item = view.getItem(i);
            items[i] = item == null ? new ItemStack(Material.AIR) : item.clone();
        }
        PacketContainer packet = new PacketContainer(PacketType.Play.Server.WINDOW_ITEMS);
        // Another window gets id 1, the first id of the server's container counter.
        packet.getIntegers().write(0, own ? ((CraftPlayer) player).getHandle().defaultContainer.windowId : 1);
        packet.getItemArrayModifier().write(0, items);
        return packet;
    }

    public PacketType getType() {
        return type;
    }

    public <T> StructureModifier<T> getSpecificModifier(Class<T> fieldType) {
        int[] fields = new int[types.length];
        int n = 0;
        for (int i = 0; i < types.length; i++) if (types[i] == fieldType) fields[n++] = i;
        return new StructureModifier<>(values, Arrays.copyOf(fields, n));
    }

    public StructureModifier<String> getStrings() {
        return getSpecificModifier(String.class);
    }

    public StructureModifier<Integer> getIntegers() {
        return getSpecificModifier(Integer.class);
    }

    public StructureModifier<ItemStack> getItemModifier() {
        return getSpecificModifier(ItemStack.class);
    }

    public StructureModifier<ItemStack[]> getItemArrayModifier() {
        return getSpecificModifier(ItemStack[].class);
    }
}
