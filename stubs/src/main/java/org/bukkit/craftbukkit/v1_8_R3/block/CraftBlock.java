// Stand-in for CraftBukkit's CraftBlock: a position in a CraftWorld, reading and writing the world's block map.
package org.bukkit.craftbukkit.v1_8_R3.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.BlockState;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;

public class CraftBlock implements Block {
    private final CraftWorld world;
    private final int x, y, z;

    public CraftBlock(CraftWorld world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() { return world; }
    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }

    public Location getLocation() { return new Location(world, x, y, z); }

    public Material getType() { return world.getType(x, y, z); }

    public byte getData() { return world.getData(x, y, z); }

    public void setType(Material type) { setType(type, true); }

    /**
     * applyPhysics is ignored and no neighbours are updated, unlike CraftBukkit, which runs block
     * physics when it is true.
     */
    public void setType(Material type, boolean applyPhysics) { world.setType(x, y, z, type, (byte) 0); }

    public void setData(byte data) { world.setType(x, y, z, getType(), data); }

    public Block getRelative(int modX, int modY, int modZ) { return world.getBlockAt(x + modX, y + modY, z + modZ); }

    public Block getRelative(BlockFace face) { return getRelative(face.getModX(), face.getModY(), face.getModZ()); }

    public BlockState getState() { return new CraftBlockState(this); }

    @Override
    public boolean equals(Object o) {
        return o instanceof CraftBlock && ((CraftBlock) o).world == world && ((CraftBlock) o).x == x && ((CraftBlock) o).y == y && ((CraftBlock) o).z == z;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(world.getName(), x, y, z);
    }

    @Override
    public String toString() {
        return "CraftBlock{" + world.getName() + " " + x + "," + y + "," + z + " " + getType() + "}";
    }
}
