// Stand-in for WorldGuard 6's DefaultFlag (com.sk89q.worldguard.protection.flags): the pvp flag only.
package com.sk89q.worldguard.protection.flags;

public final class DefaultFlag {
    public static final StateFlag PVP = new StateFlag("pvp", false);

    private DefaultFlag() {
    }
}
