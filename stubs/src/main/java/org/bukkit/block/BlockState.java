// Stand-in for Bukkit 1.8.8's BlockState: a copy of a block's type and data at one moment.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public interface BlockState {
    Block getBlock();

    Material getType();

    byte getRawData();

    World getWorld();

    Location getLocation();

    boolean update(boolean force);
}
