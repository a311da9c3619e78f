// Stand-in for FactionsUUID's FLocation (com.massivecraft.factions): a world and chunk x/z, written for this plugin's calls.
package com.massivecraft.factions;

import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;

public class FLocation {
    private final String worldName;
    private final int x;
    private final int z;

    public FLocation(String worldName, int x, int z) {
        this.worldName = worldName;
        this.x = x;
        this.z = z;
    }

    public FLocation(Location location) {
        this(location.getWorld().getName(), location.getBlockX() >> 4, location.getBlockZ() >> 4);
    }

    public World getWorld() { return Bukkit.getWorld(worldName); }

    public long getX() { return x; }

    public long getZ() { return z; }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FLocation)) return false;
        FLocation l = (FLocation) o;
        return l.x == x && l.z == z && l.worldName.equals(worldName);
    }

    @Override
    public int hashCode() { return Objects.hash(worldName, x, z); }
}
