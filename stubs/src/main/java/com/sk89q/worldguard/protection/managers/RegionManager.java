// Stand-in for WorldGuard 6's RegionManager (com.sk89q.worldguard.protection.managers): one world's regions by id.
package com.sk89q.worldguard.protection.managers;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import com.sk89q.worldedit.Vector;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

public class RegionManager {
    private final Map<String, ProtectedRegion> regions = new LinkedHashMap<>();

    public void addRegion(ProtectedRegion region) { regions.put(region.getId(), region); }

    public ProtectedRegion getRegion(String id) { return regions.get(id.toLowerCase()); }

    /**
     * Regions come back in the order they were added; WorldGuard orders them by priority.
     */
    public ApplicableRegionSet getApplicableRegions(Vector position) {
        Set<ProtectedRegion> found = new LinkedHashSet<>();
        for (ProtectedRegion region : regions.values()) {
            if (region.contains(position)) found.add(region);
        }
        return new ApplicableRegionSet(found);
    }
}
