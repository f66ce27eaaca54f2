/*
 * Holds one shared thread pool for background work, sized from the processor count, with threads
 * named by an increasing counter; callers hand tasks to execute.
 */
package e2;

import androidx.annotation.NonNull;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * describe: 线程池工具类
 */
public final class ThreadPoolUtil {

    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Core size is the CPU count minus one, clamped to 2..4: 8 CPUs give min(7,4)=4, 2 CPUs give
     * max(2,1)=2.
     */
    public static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    public static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;
    public static final int KEEP_ALIVE_SECONDS = 30;

    /**
     * Only 10 tasks can wait in the queue; once it is full, threads up to the maximum start, and
     * past that the default abort policy throws RejectedExecutionException from execute.
     */
    @NonNull
    public static ThreadPoolExecutor mExecutor = new ThreadPoolExecutor(
            CORE_POOL_SIZE,
            MAX_POOL_SIZE,
            KEEP_ALIVE_SECONDS,
            TimeUnit.SECONDS,
            new ArrayBlockingQueue<Runnable>(10),
            new ThreadFactory() {
                // Starts at 0, so threads are named HWThreadPool-0, HWThreadPool-1 and so on.
                public final AtomicInteger mCount = new AtomicInteger();

                @Override
                public Thread newThread(@NonNull Runnable r) {
                    return new Thread(r, "HWThreadPool-" + mCount.getAndIncrement());
                }
            });

    public static void execute(@NonNull Runnable runnable) {
        mExecutor.execute(runnable);
    }

}
