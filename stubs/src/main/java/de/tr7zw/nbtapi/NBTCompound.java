// Stand-in for NBT-API's NBTCompound (de.tr7zw.nbtapi): a live view on an item's custom NBT tag or on a
// compound nested in it. Typed getters answer null when the key is missing or holds another type;
// getType tells the type of a key's value.
package de.tr7zw.nbtapi;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.server.v1_8_R3.NBTTagCompound;

public class NBTCompound {

    private final NBTCompound parent;
    NBTTagCompound tag;

    NBTCompound(NBTCompound parent, NBTTagCompound tag) {
        this.parent = parent;
        this.tag = tag;
    }

    /** Called after every change, so that the owning NBTItem rebuilds its item. */
    void changed() {
        parent.changed();
    }

    private <T> T get(String key, Class<T> type) {
        Object value = tag.get(key);
        return type.isInstance(value) ? type.cast(value) : null;
    }

    private void set(String key, Object value) {
        tag.set(key, value);
        changed();
    }

    public Set<String> getKeys() {
        return new LinkedHashSet<>(tag.c());
    }

    public Boolean hasKey(String key) {
        return tag.hasKey(key);
    }

    public void removeKey(String key) {
        tag.remove(key);
        changed();
    }

    public NBTType getType(String key) {
        Object value = tag.get(key);
        if (value instanceof Byte) return NBTType.NBTTagByte;
        if (value instanceof Integer) return NBTType.NBTTagInt;
        if (value instanceof Long) return NBTType.NBTTagLong;
        if (value instanceof Float) return NBTType.NBTTagFloat;
        if (value instanceof Double) return NBTType.NBTTagDouble;
        if (value instanceof String) return NBTType.NBTTagString;
        if (value instanceof List) return NBTType.NBTTagList;
        return value instanceof NBTTagCompound ? NBTType.NBTTagCompound : NBTType.NBTTagEnd;
    }

    public String getString(String key) {
        return tag.getString(key);
    }

    public Boolean getBoolean(String key) {
        Byte value = get(key, Byte.class);
        return value == null ? null : value != 0;
    }

    public Integer getInteger(String key) {
        return get(key, Integer.class);
    }

    public Long getLong(String key) {
        return get(key, Long.class);
    }

    public Float getFloat(String key) {
        return get(key, Float.class);
    }

    /** The live list; an absent key gets a new empty list. */
    @SuppressWarnings("unchecked")
    public List<String> getStringList(String key) {
        if (!tag.hasKey(key)) set(key, new ArrayList<String>());
        return get(key, List.class);
    }

    public void setString(String key, String value) {
        set(key, value);
    }

    public void setInteger(String key, Integer value) {
        set(key, value);
    }

    public void setBoolean(String key, Boolean value) {
        set(key, value);
    }

    public NBTCompound getCompound(String name) {
        NBTTagCompound child = get(name, NBTTagCompound.class);
        return child == null ? null : new NBTCompound(this, child);
    }

    public NBTCompound addCompound(String name) {
        if (get(name, NBTTagCompound.class) == null) set(name, new NBTTagCompound());
        return getCompound(name);
    }

    public NBTCompound getOrCreateCompound(String name) {
        return addCompound(name);
    }
}
