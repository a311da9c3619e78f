// Stand-in for WorldGuard 6's StateFlag (com.sk89q.worldguard.protection.flags).
package com.sk89q.worldguard.protection.flags;

public class StateFlag extends Flag<StateFlag.State> {
    public enum State { ALLOW, DENY }

    public StateFlag(String name, boolean def) {
        super(name);
    }
}
