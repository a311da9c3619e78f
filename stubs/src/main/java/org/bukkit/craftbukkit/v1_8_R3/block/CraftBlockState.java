// Stand-in for CraftBukkit's CraftBlockState: a block's type and data copied at one moment.
package org.bukkit.craftbukkit.v1_8_R3.block;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;

public class CraftBlockState implements BlockState {
    private final Block block;
    private final Material type;
    private final byte data;

    public CraftBlockState(Block block) {
        this.block = block;
        this.type = block.getType();
        this.data = block.getData();
    }

    /** Writes the copied type and data back to the block. */
    public boolean update(boolean force) {
        block.setType(type);
        block.setData(data);
        return true;
    }
}
