// Stand-in for WorldGuard 6's Flag (com.sk89q.worldguard.protection.flags).
package com.sk89q.worldguard.protection.flags;

public abstract class Flag<T> {
    protected Flag(String name) {
    }
}
