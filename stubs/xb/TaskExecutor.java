// Stand-in for the hybrid engine's task executor: one daemon scheduler thread.
package xb;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class TaskExecutor {
    public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "hybrid-scheduler");
        thread.setDaemon(true);
        return thread;
    });

    private TaskExecutor() {
    }
}
