/*
 * Runs notification processing through one process-wide instance, either queued on a background
 * worker or directly on the calling thread. Both paths pass the builder field, set beforehand
 * through setBuilder, and the caller's callback to NotificationCenter's process method, so without
 * an earlier setBuilder process receives null.
 */
package notification;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import notificationcenter.NotificationCenter;

public class TaskRunner
{
    /**
     * The JVM creates INSTANCE once, on first use of Holder, even when several threads reach it
     * together.
     */
    public static class Holder
    {
        public static final TaskRunner INSTANCE = new TaskRunner();

        public static TaskRunner getInstance()
        {
            return INSTANCE;
        }
    }

    public notification.NotificationBuilders.CompatBuilder builder;

    public static TaskRunner getInstance()
    {
        return Holder.getInstance();
    }

    public Executor executor;

    /**
     * synchronized so that concurrent first calls create a single executor.
     */
    public synchronized void execute(BuilderCallback callback)
    {
        if (null == executor)
        {
            // single worker thread; tasks beyond the 16-slot queue are dropped
            executor = new ThreadPoolExecutor(1,
                    1,
                    0,
                    TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>(16),
                    new ThreadPoolExecutor.DiscardPolicy());
        }
        // The task processes the builder set when it is queued. A later setBuilder call does not
        // change which builder it processes.
        final notification.NotificationBuilders.CompatBuilder queued = builder;
        executor.execute(new Runnable()
        {
            @Override
            public void run()
            {
                NotificationCenter.getInstance().process(queued, callback);
            }
        });
    }

    /**
     * Static accessor for a runner's current builder, which is null before any setBuilder call.
     */
    public static notification.NotificationBuilders.CompatBuilder getBuilder(TaskRunner runner)
    {
        return runner.builder;
    }

    public TaskRunner setBuilder(notification.NotificationBuilders.CompatBuilder builder)
    {
        this.builder = builder;
        return this;
    }

    /**
     * Runs on the caller's thread, skipping the queue, and reads builder at call time.
     */
    public void executeNow(BuilderCallback callback)
    {
        NotificationCenter.getInstance().process(builder, callback);
    }
}
