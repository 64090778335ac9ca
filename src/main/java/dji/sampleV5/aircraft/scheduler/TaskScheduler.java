/*
 * A single lazily created scheduler that runs Runnables on a pool of five threads, either once
 * after a delay or repeatedly, and records each resulting ScheduledFuture under its Runnable so
 * callers can later cancel or query it by passing the same object. The map is the only state
 * shared between methods. Scheduling the same Runnable again replaces its map entry, so cancel and
 * query then act on the newest future only.
 */
package dji.sampleV5.aircraft.scheduler;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class TaskScheduler {

    private static TaskScheduler instance;
    private final ScheduledExecutorService scheduler;
    /**
     * Keyed by the Runnable itself, so lookups depend on its equals and hashCode (identity unless
     * overridden).
     */
    private final ConcurrentHashMap<Runnable, ScheduledFuture<?>> scheduledTasks;

    private TaskScheduler() {
        this.scheduler = Executors.newScheduledThreadPool(5);
        this.scheduledTasks = new ConcurrentHashMap<>();
    }

    /**
     * Synchronized so that concurrent first calls create only one instance and one thread pool.
     */
    public static synchronized TaskScheduler getInstance() {
        if (instance == null) {
            instance = new TaskScheduler();
        }
        return instance;
    }
    public void scheduleTask(Runnable task, long initialDelay, long periodMillis) {
        // With a fixed delay, the gap counts from the end of one run: a 300 ms run with a 1000 ms
        // period starts again 1300 ms after the previous start.
        ScheduledFuture<?> scheduledTask = scheduler.scheduleWithFixedDelay(task, initialDelay, periodMillis, TimeUnit.MILLISECONDS);
        scheduledTasks.put(task, scheduledTask);
    }
    public void scheduleTask(Runnable task, long delayMillis) {
        ScheduledFuture<?> scheduledTask = scheduler.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
        scheduledTasks.put(task, scheduledTask);
    }

    public void cancelTask(Runnable task) {
        if(task!=null){
            ScheduledFuture<?> scheduledTask = scheduledTasks.get(task);
            if (scheduledTask != null) {
                // Passing false lets a run already in progress finish. The entry is removed only
                // when cancel succeeds, so a one-shot task that already completed stays in the
                // map.
                boolean canceled = scheduledTask.cancel(false);
                if (canceled) {
                    scheduledTasks.remove(task);
                }
            }
        }
    }
    public boolean isTaskScheduled(Runnable task) {
        boolean canceled = false;
        if(task!=null){
            ScheduledFuture<?> scheduledTask = scheduledTasks.get(task);
            if (scheduledTask != null) {
                // True only while the future is neither done nor cancelled; a periodic task stays
                // not-done until it is cancelled or throws.
                canceled = !scheduledTask.isDone() && !scheduledTask.isCancelled();
            }
            return canceled;
        }
        return canceled;
    }
    public void shutdown() {
        // shutdownNow interrupts running tasks, and the singleton is not recreated, so later
        // scheduleTask calls are rejected by the stopped executor.
        scheduler.shutdownNow();
        scheduledTasks.clear();
    }
}
