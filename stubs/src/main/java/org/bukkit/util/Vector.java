// Stand-in for Bukkit 1.8.8's Vector (a velocity or a point).
package org.bukkit.util;

public class Vector {
    private double x, y, z;

    public Vector() {
    }

    public Vector(int x, int y, int z) {
        this((double) x, y, z);
    }

    public Vector(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getY() { return y; }

    @Override
    public boolean equals(Object o) {
        // Compares coordinates exactly, unlike Bukkit, which treats coordinates within a small
        // epsilon as equal.
        return o instanceof Vector && ((Vector) o).x == x && ((Vector) o).y == y && ((Vector) o).z == z;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(x, y, z);
    }

    @Override
    public String toString() {
        return x + "," + y + "," + z;
    }
}
