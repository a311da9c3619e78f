// Stand-in for WorldGuard 6's WorldGuardPlugin (com.sk89q.worldguard.bukkit): a region manager per world.
// Not a JavaPlugin here; reach it through inst().
package com.sk89q.worldguard.bukkit;

import java.util.HashMap;
import java.util.Map;

import com.sk89q.worldguard.protection.managers.RegionManager;

import org.bukkit.World;

public class WorldGuardPlugin {
    private static final WorldGuardPlugin INSTANCE = new WorldGuardPlugin();
    private final Map<String, RegionManager> managers = new HashMap<>();

    public static WorldGuardPlugin inst() { return INSTANCE; }

    public RegionManager getRegionManager(World world) {
        RegionManager manager = managers.get(world.getName());
        if (manager == null) {
            manager = new RegionManager();
            managers.put(world.getName(), manager);
        }
        return manager;
    }
}
