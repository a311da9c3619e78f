// Stand-in for CraftBukkit's CraftChunk: a 16x16 column of a CraftWorld.
package org.bukkit.craftbukkit.v1_8_R3;

import org.bukkit.Chunk;
import org.bukkit.World;
import org.bukkit.block.Block;

public class CraftChunk implements Chunk {
    private final CraftWorld world;
    private final int x, z;

    public CraftChunk(CraftWorld world, int x, int z) {
        this.world = world;
        this.x = x;
        this.z = z;
    }

    public int getX() { return x; }

    public int getZ() { return z; }

    public World getWorld() { return world; }

    public Block getBlock(int bx, int y, int bz) { return world.getBlockAt((x << 4) + (bx & 15), y, (z << 4) + (bz & 15)); }

    @Override
    public boolean equals(Object o) {
        return o instanceof CraftChunk && ((CraftChunk) o).world == world && ((CraftChunk) o).x == x && ((CraftChunk) o).z == z;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(world.getName(), x, z);
    }

    @Override
    public String toString() {
        return "CraftChunk{" + world.getName() + " " + x + "," + z + "}";
    }
}
