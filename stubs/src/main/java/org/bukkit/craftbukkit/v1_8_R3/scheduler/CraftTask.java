// Stand-in for CraftBukkit's scheduler (org.bukkit.craftbukkit.v1_8_R3.scheduler): tasks run on the server's ticks, async ones too.
package org.bukkit.craftbukkit.v1_8_R3.scheduler;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitTask;

class CraftTask implements BukkitTask {
    final int id;
    final Plugin owner;
    final Runnable task;
    long period;
    long nextRun;

    CraftTask(CraftScheduler scheduler, int id, Plugin owner, Runnable task, boolean sync, long period) {
        this.id = id;
        this.owner = owner;
        this.task = task;
        this.period = period;
    }

    public int getTaskId() {
        return id;
    }

}
