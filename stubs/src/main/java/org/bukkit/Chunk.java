// Stand-in for Bukkit 1.8.8's Chunk: a 16x16 column of a world.
package org.bukkit;

import org.bukkit.block.Block;

public interface Chunk {
    int getX();

    int getZ();

    World getWorld();

    Block getBlock(int x, int y, int z);
}
