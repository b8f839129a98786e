// Stand-in for the Bukkit API (stubs/), not the real one: only what the plug-in calls.
package org.bukkit.scheduler;

public class BukkitTask {
    private final int taskId;
    final Runnable runnable;
    final long dueTick;

    BukkitTask(int taskId, Runnable runnable, long dueTick) {
        this.taskId = taskId;
        this.runnable = runnable;
        this.dueTick = dueTick;
    }

    public int getTaskId() {
        return taskId;
    }
}
