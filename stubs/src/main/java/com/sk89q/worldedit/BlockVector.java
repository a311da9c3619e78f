// Stand-in for WorldEdit's BlockVector (com.sk89q.worldedit), written for this plugin's calls.
package com.sk89q.worldedit;

public class BlockVector extends Vector {
    public BlockVector(int x, int y, int z) {
        super(x, y, z);
    }
}
