// Stand-in for CrankedUtils' ItemBuilder: a fluent builder over an ItemStack and its meta.
package net.selvalor.crankedutils.utils.items;

import net.selvalor.crankedutils.utils.CC;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ItemBuilder {
    private final ItemStack item;
    private final ItemMeta meta;

    /** Builds on this very stack (build() writes the meta back into it). */
    public ItemBuilder(ItemStack item) {
        this.item = item;
        this.meta = item.getItemMeta();
    }

    public ItemBuilder(Material material) { this(new ItemStack(material)); }

    public ItemBuilder(Material material, String name, String... lore) { this(material, 1, (short) 0, name, lore); }

    public ItemBuilder(Material material, int amount, short data, String name, String... lore) {
        this(new ItemStack(material, amount, data));
        setName(name);
        if (lore.length > 0) setLore(lore);
    }

    public ItemBuilder setName(String name) {
        meta.setDisplayName(name);
        return this;
    }

    public ItemBuilder setLore(String... lore) {
        meta.setLore(new ArrayList<>(Arrays.asList(lore)));
        return this;
    }

    public ItemBuilder addLore(String line) {
        List<String> lore = meta.hasLore() ? new ArrayList<>(meta.getLore()) : new ArrayList<String>();
        lore.add(line);
        meta.setLore(lore);
        return this;
    }

    /** Removes the 0-based lore line. */
    public ItemBuilder removeLoreLine(int index) {
        List<String> lore = new ArrayList<>(meta.getLore());
        lore.remove(index);
        meta.setLore(lore);
        return this;
    }

    /** Enchantment glint without a visible enchantment line. */
    public ItemBuilder setGlowing() {
        meta.addEnchant(Enchantment.DURABILITY, 1, true);
        meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        return this;
    }

    /** Colour of wool, glass, panes and clay (the item's data value). */
    public ItemBuilder setColor(DyeColor color) {
        item.setDurability(color.getWoolData());
        return this;
    }

    /** Translates & codes in the name and the lore. */
    public ItemBuilder colorize() {
        colorizeName();
        if (meta.hasLore()) {
            List<String> lore = new ArrayList<>();
            for (String line : meta.getLore()) lore.add(CC.translate(line));
            meta.setLore(lore);
        }
        return this;
    }

    public ItemBuilder colorizeName() {
        if (meta.hasDisplayName()) meta.setDisplayName(CC.translate(meta.getDisplayName()));
        return this;
    }

    public ItemStack build() {
        item.setItemMeta(meta);
        return item;
    }
}
