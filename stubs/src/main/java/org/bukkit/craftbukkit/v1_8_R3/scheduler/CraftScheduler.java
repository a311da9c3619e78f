// Stand-in for CraftBukkit's scheduler (org.bukkit.craftbukkit.v1_8_R3.scheduler): tasks run on the server's ticks, async ones too.
// A task scheduled with delay d (0 or less counts as 1) runs at the first heartbeat of tick >= (tick of the last
// heartbeat) + d; tasks due at one heartbeat run in the order (due tick, id). Async tasks run there as well.
package org.bukkit.craftbukkit.v1_8_R3.scheduler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.logging.Level;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class CraftScheduler implements BukkitScheduler {
    private final List<CraftTask> pending = new ArrayList<CraftTask>();
    private int ids = 1;
    private int currentTick;

    /** Runs the tasks due at this tick. */
    public void mainThreadHeartbeat(int currentTick) {
        this.currentTick = currentTick;
        List<CraftTask> due = new ArrayList<CraftTask>();
        for (CraftTask task : pending) {
            if (task.nextRun <= currentTick) {
                due.add(task);
            }
        }
        Collections.sort(due, new Comparator<CraftTask>() {
            public int compare(CraftTask a, CraftTask b) {
                return a.nextRun != b.nextRun ? Long.compare(a.nextRun, b.nextRun) : a.id - b.id;
            }
        });
        for (CraftTask task : due) {
            if (!pending.contains(task)) {
                continue;
            }
            if (task.period <= 0) {
                pending.remove(task);
            } else {
                task.nextRun = currentTick + task.period;
            }
            try {
                task.task.run();
            } catch (Throwable t) {
                task.owner.getLogger().log(Level.WARNING, "Task #" + task.id + " for " + task.owner.getDescription().getFullName() + " generated an exception", t);
            }
        }
    }

    private CraftTask schedule(Plugin plugin, Runnable runnable, boolean sync, long delay, long period) {
        // There is no enabled check here, whereas CraftBukkit throws IllegalPluginAccessException
        // when a disabled plugin schedules a task.
        if (plugin == null || runnable == null) {
            throw new IllegalArgumentException("Plugin and task cannot be null");
        }
        CraftTask task = new CraftTask(this, ids++, plugin, runnable, sync, period);
        task.nextRun = currentTick + Math.max(delay, 1L);
        pending.add(task);
        return task;
    }

    public BukkitTask runTask(Plugin plugin, Runnable task) {
        return schedule(plugin, task, true, 0L, -1L);
    }

    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
        return schedule(plugin, task, true, delay, -1L);
    }

    public BukkitTask runTaskLaterAsynchronously(Plugin plugin, Runnable task, long delay) {
        return schedule(plugin, task, false, delay, -1L);
    }

    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        return schedule(plugin, task, true, delay, period == 0L ? 1L : period);
    }

    public BukkitTask runTaskTimerAsynchronously(Plugin plugin, Runnable task, long delay, long period) {
        return schedule(plugin, task, false, delay, period == 0L ? 1L : period);
    }

    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        return runTaskTimer(plugin, task, delay, period).getTaskId();
    }

    public void cancelTask(int taskId) {
        for (int i = pending.size() - 1; i >= 0; i--) {
            if (pending.get(i).id == taskId) {
                pending.remove(i);
            }
        }
    }

    public void cancelTasks(Plugin plugin) {
        for (int i = pending.size() - 1; i >= 0; i--) {
            if (pending.get(i).owner == plugin) {
                pending.remove(i);
            }
        }
    }

}
