// Stand-in for the host's NMS NBTTagCompound (Spigot 1.8.8): a map of named values.
// Values are kept as Java objects: String, Byte (booleans are stored as 1/0, as NMS does),
// Integer, Long, Float, Double, NBTTagCompound, and List<String> for string lists.
package net.minecraft.server.v1_8_R3;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NBTTagCompound {

    private final Map<String, Object> map = new LinkedHashMap<>();

    public Set<String> c() {
        return map.keySet();
    }

    public boolean hasKey(String key) {
        return map.containsKey(key);
    }

    public boolean isEmpty() {
        return map.isEmpty();
    }

    public Object get(String key) {
        return map.get(key);
    }

    public void set(String key, Object value) {
        if (value instanceof Boolean) value = (byte) (((Boolean) value) ? 1 : 0);
        map.put(key, value);
    }

    public void remove(String key) {
        map.remove(key);
    }

    public String getString(String key) {
        Object value = map.get(key);
        return value instanceof String ? (String) value : "";
    }

    public void setString(String key, String value) {
        map.put(key, value);
    }

    public void setBoolean(String key, boolean value) {
        set(key, value);
    }

    public int getInt(String key) {
        Object value = map.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    /** A deep copy: compounds and lists are copied, the rest is immutable. */
    public NBTTagCompound clone() {
        NBTTagCompound copy = new NBTTagCompound();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof NBTTagCompound) value = ((NBTTagCompound) value).clone();
            else if (value instanceof List) value = new ArrayList<>((List<?>) value);
            copy.map.put(entry.getKey(), value);
        }
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagCompound && map.equals(((NBTTagCompound) o).map);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }

    @Override
    public String toString() {
        return map.toString();
    }
}
