// Stand-in for EssentialsX's Warps (com.earth2me.essentials): warps in memory, names case-insensitive.
package com.earth2me.essentials;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

import com.earth2me.essentials.api.IWarps;
import org.bukkit.Location;

public class Warps implements IWarps {
    private final Map<String, Location> warps = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    /**
     * A missing warp gives null here, unlike EssentialsX, which throws WarpNotFoundException.
     */
    public Location getWarp(String warp) {
        Location loc = warps.get(warp);
        return loc == null ? null : loc.clone();
    }

    public Collection<String> getList() {
        return new ArrayList<>(warps.keySet());
    }

    public void setWarp(String name, Location loc) {
        warps.remove(name);
        warps.put(name, loc.clone());
    }
}
