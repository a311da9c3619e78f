// Stand-in for EssentialsX's EssentialsTimer (com.earth2me.essentials): TPS measured from the server's tick counter.
package com.earth2me.essentials;

import java.util.ArrayDeque;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;

public class EssentialsTimer implements Runnable {
    private final ArrayDeque<long[]> samples = new ArrayDeque<>();

    /** Run once a second: keeps (time, tick) samples of the last 10 seconds. */
    public void run() {
        samples.addLast(new long[] {System.nanoTime(), currentTick()});
        if (samples.size() > 10) samples.removeFirst();
    }

    /** Ticks per second since the oldest sample, at most 20 (20 while under a second has been measured). */
    public double getAverageTPS() {
        if (samples.isEmpty()) return 20;
        long[] first = samples.getFirst();
        double seconds = (System.nanoTime() - first[0]) / 1e9;
        if (seconds < 1) return 20;
        return Math.min(20, (currentTick() - first[1]) / seconds);
    }

    private static long currentTick() {
        return ((CraftServer) Bukkit.getServer()).getCurrentTick();
    }
}
