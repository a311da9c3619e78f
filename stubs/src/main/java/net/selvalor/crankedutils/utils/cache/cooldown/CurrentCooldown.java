// Stand-in for CrankedUtils' CurrentCooldown: a named cooldown that runs for a number of seconds of server ticks.
package net.selvalor.crankedutils.utils.cache.cooldown;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;

public class CurrentCooldown {
    private final String name;
    private final int endTick;

    public CurrentCooldown(String name, int durationInSeconds) {
        this.name = name;
        this.endTick = tick() + durationInSeconds * 20;
    }

    public String getName() { return name; }

    public boolean isActive() { return endTick > tick(); }

    /** Whole seconds left, rounded up (0 once over). */
    public int getSecondsLeft() { return Math.max(0, (endTick - tick() + 19) / 20); }

    private static int tick() { return ((CraftServer) Bukkit.getServer()).getCurrentTick(); }
}
