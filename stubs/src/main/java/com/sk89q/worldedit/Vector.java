// Stand-in for WorldEdit's Vector (com.sk89q.worldedit), written for the WorldGuard stand-in's calls.
package com.sk89q.worldedit;

/**
 * Compares by identity, unlike WorldEdit's Vector, which compares coordinates.
 */
public class Vector {
    protected final double x;
    protected final double y;
    protected final double z;

    public Vector(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() { return x; }

    public double getY() { return y; }

    public double getZ() { return z; }

    public int getBlockX() { return (int) Math.round(x); }

    public int getBlockY() { return (int) Math.round(y); }

    public int getBlockZ() { return (int) Math.round(z); }
}
