// Stand-in for CraftBukkit 1.8.8's CraftMetaItem: name, lore, enchantments, flags, unbreakable and the
// item's custom NBT tag (what CraftItemStack.asNMSCopy/asBukkitCopy carry; null when empty).
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import net.minecraft.server.v1_8_R3.NBTTagCompound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.ItemMeta;

public class CraftMetaItem implements ItemMeta {
    private String displayName;
    private List<String> lore;
    private Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
    private EnumSet<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
    private boolean unbreakable;
    private NBTTagCompound customTag;

    private final Spigot spigot = new Spigot() {
        @Override
        public void setUnbreakable(boolean value) {
            unbreakable = value;
        }

        @Override
        public boolean isUnbreakable() {
            return unbreakable;
        }
    };

    CraftMetaItem() {
    }

    /** Copies the common parts of another meta (used by clone and when an item changes kind). */
    CraftMetaItem(CraftMetaItem other) {
        displayName = other.displayName;
        lore = other.lore == null ? null : new ArrayList<>(other.lore);
        enchants = new LinkedHashMap<>(other.enchants);
        flags = EnumSet.copyOf(other.flags);
        unbreakable = other.unbreakable;
        setCustomTag(other.customTag);
    }

    /** A copy of the item's custom NBT, or null when it has none. */
    public NBTTagCompound getCustomTag() {
        return customTag == null ? null : customTag.clone();
    }

    /** Replaces the item's custom NBT with a copy of the given tag (null or empty clears it). */
    public void setCustomTag(NBTTagCompound tag) {
        customTag = tag == null || tag.isEmpty() ? null : tag.clone();
    }

    /**
     * An empty-string name or an empty lore list makes this meta non-empty here, whereas
     * CraftBukkit tests hasDisplayName and hasLore and so counts both as empty.
     */
    public boolean isEmpty() {
        return displayName == null && lore == null && enchants.isEmpty() && flags.isEmpty() && !unbreakable
                && customTag == null;
    }

    public boolean hasDisplayName() {
        return displayName != null && !displayName.isEmpty();
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String name) {
        displayName = name;
    }

    public boolean hasLore() {
        return lore != null && !lore.isEmpty();
    }

    public List<String> getLore() {
        return lore == null ? null : new ArrayList<>(lore);
    }

    public void setLore(List<String> lore) {
        this.lore = lore == null ? null : new ArrayList<>(lore);
    }

    public boolean hasEnchants() {
        return !enchants.isEmpty();
    }

    public int getEnchantLevel(Enchantment ench) {
        Integer level = enchants.get(ench);
        return level == null ? 0 : level;
    }

    public Map<Enchantment, Integer> getEnchants() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(enchants));
    }

    public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
        if (!ignoreLevelRestriction && (level < ench.getStartLevel() || level > ench.getMaxLevel())) return false;
        Integer old = enchants.put(ench, level);
        return old == null || old != level;
    }

    public boolean removeEnchant(Enchantment ench) {
        return enchants.remove(ench) != null;
    }

    public void addItemFlags(ItemFlag... itemFlags) {
        Collections.addAll(flags, itemFlags);
    }

    public Set<ItemFlag> getItemFlags() {
        return Collections.unmodifiableSet(EnumSet.copyOf(flags));
    }

    public Spigot spigot() {
        return spigot;
    }

    @Override
    public CraftMetaItem clone() {
        return new CraftMetaItem(this);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || o.getClass() != getClass()) return false;
        CraftMetaItem m = (CraftMetaItem) o;
        // Raw fields are compared, so an empty name differs from none and an empty lore list from
        // null, and a skull meta never equals a plain one; CraftBukkit treats each of those pairs
        // alike when the rest matches.
        return Objects.equals(displayName, m.displayName) && Objects.equals(lore, m.lore)
                && enchants.equals(m.enchants) && flags.equals(m.flags) && unbreakable == m.unbreakable
                && Objects.equals(customTag, m.customTag);
    }

    @Override
    public int hashCode() {
        return Objects.hash(displayName, lore, enchants, flags, unbreakable, customTag);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{name=" + displayName + ", lore=" + lore + ", enchants=" + enchants
                + ", flags=" + flags + ", unbreakable=" + unbreakable + ", nbt=" + customTag + "}";
    }
}
