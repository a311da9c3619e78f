// Stand-in for Bukkit 1.8.8's Block: one position of a world (implemented by CraftBlock).
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public interface Block {
    World getWorld();

    int getX();

    int getY();

    int getZ();

    Location getLocation();

    Material getType();

    byte getData();

    void setType(Material type);

    void setType(Material type, boolean applyPhysics);

    void setData(byte data);

    Block getRelative(int modX, int modY, int modZ);

    Block getRelative(BlockFace face);

    BlockState getState();

}
