// Stand-in for WorldGuard 6's ProtectedRegion (com.sk89q.worldguard.protection.regions): a box with flags.
package com.sk89q.worldguard.protection.regions;

import java.util.HashMap;
import java.util.Map;

import com.sk89q.worldedit.BlockVector;
import com.sk89q.worldedit.Vector;
import com.sk89q.worldguard.protection.flags.Flag;

public abstract class ProtectedRegion {
    private final String id;
    protected BlockVector min;
    protected BlockVector max;
    private final Map<Flag<?>, Object> flags = new HashMap<>();

    /**
     * Any id is accepted and only lower-cased; WorldGuard 6 throws IllegalArgumentException for an
     * id with characters outside its allowed set.
     */
    protected ProtectedRegion(String id) {
        this.id = id.toLowerCase();
    }

    public String getId() { return id; }

    public BlockVector getMinimumPoint() { return min; }

    public BlockVector getMaximumPoint() { return max; }

    public boolean contains(Vector pt) {
        return pt.getX() >= min.getBlockX() && pt.getX() < max.getBlockX() + 1
                && pt.getY() >= min.getBlockY() && pt.getY() < max.getBlockY() + 1
                && pt.getZ() >= min.getBlockZ() && pt.getZ() < max.getBlockZ() + 1;
    }

    @SuppressWarnings("unchecked")
    public <T extends Flag<V>, V> V getFlag(T flag) { return (V) flags.get(flag); }

    public <T extends Flag<V>, V> void setFlag(T flag, V value) {
        if (value == null) flags.remove(flag);
        else flags.put(flag, value);
    }
}
