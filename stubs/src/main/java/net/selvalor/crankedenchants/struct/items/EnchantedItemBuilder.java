// Stand-in for the maker's CrankedEnchants plugin: puts custom enchantments on a copy of an item.
// They live in the item's custom NBT as the compound enchants {<id>: <level>} and show as lore lines
// "<Name> <roman level>" (grey) above the item's other lore; protected=1 marks a protected item.
package net.selvalor.crankedenchants.struct.items;

import de.tr7zw.nbtapi.NBTCompound;
import de.tr7zw.nbtapi.NBTItem;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.selvalor.crankedenchants.CrankedEnchants;
import net.selvalor.crankedenchants.struct.enchantstruct.Enchantment;
import net.selvalor.crankedutils.utils.RomanNumeral;
import org.bukkit.ChatColor;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class EnchantedItemBuilder {

    private final ItemStack item;
    private final Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
    private final List<String> otherLore = new ArrayList<>();
    private boolean sorted;
    private boolean protect;

    public EnchantedItemBuilder(ItemStack item) {
        this.item = item.clone();
        NBTItem nbt = new NBTItem(this.item);
        protect = Boolean.TRUE.equals(nbt.getBoolean("protected"));
        if (nbt.hasKey("enchants")) {
            NBTCompound compound = nbt.getCompound("enchants");
            for (String id : compound.getKeys()) {
                Enchantment enchantment = CrankedEnchants.getInstance().getEnchantRegister().getEnchantmentFromID(id);
                if (enchantment != null && compound.getInteger(id) != null) enchants.put(enchantment, compound.getInteger(id));
            }
        }
        ItemMeta meta = this.item.getItemMeta();
        if (meta.hasLore()) otherLore.addAll(meta.getLore());
        for (Map.Entry<Enchantment, Integer> e : enchants.entrySet()) otherLore.remove(line(e.getKey(), e.getValue()));
    }

    public EnchantedItemBuilder addEnchantment(Enchantment enchantment, int level) {
        enchants.put(enchantment, level);
        return this;
    }

    /** Orders the enchantment lines by name. */
    public EnchantedItemBuilder sortEnchantLore() {
        sorted = true;
        return this;
    }

    public EnchantedItemBuilder setProtected(boolean protect) {
        this.protect = protect;
        return this;
    }

    public ItemStack build() {
        List<Enchantment> order = new ArrayList<>(enchants.keySet());
        if (sorted) order.sort((a, b) -> a.getName().compareTo(b.getName()));
        List<String> lore = new ArrayList<>();
        for (Enchantment enchantment : order) lore.add(line(enchantment, enchants.get(enchantment)));
        lore.addAll(otherLore);
        ItemStack result = item.clone();
        ItemMeta meta = result.getItemMeta();
        meta.setLore(lore);
        result.setItemMeta(meta);
        NBTItem nbt = new NBTItem(result);
        nbt.removeKey("enchants");
        NBTCompound compound = nbt.addCompound("enchants");
        for (Enchantment enchantment : order) compound.setInteger(enchantment.getId(), enchants.get(enchantment));
        nbt.setBoolean("protected", protect);
        return nbt.getItem();
    }

    private static String line(Enchantment enchantment, int level) {
        return ChatColor.GRAY + enchantment.getName() + " " + RomanNumeral.convertToRoman(level);
    }
}
