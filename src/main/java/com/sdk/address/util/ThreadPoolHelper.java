/*
 * Runs Runnables on two shared, lazily created executors: one single-thread pool for tasks that
 * must run in order, and one cached pool for independent tasks. A pool that was shut down is
 * replaced on the next submit.
 */
package com.sdk.address.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolHelper {

    public static volatile ExecutorService concurrentExecutor;

    public static volatile ExecutorService serialExecutor;

    /**
     * The class-level lock stops two threads from each making a new pool at the same moment.
     */
    public static synchronized void executeSerial(Runnable runnable) {
        if (serialExecutor == null || serialExecutor.isShutdown() || serialExecutor.isTerminated()) {
            // A pool with one thread runs tasks one at a time, in the order they were submitted.
            serialExecutor = Executors.newFixedThreadPool(1, Executors.defaultThreadFactory());
        }
        serialExecutor.execute(runnable);
    }

    public static synchronized void executeConcurrent(Runnable runnable) {
        if (concurrentExecutor == null || concurrentExecutor.isShutdown() || concurrentExecutor.isTerminated()) {
            // A cached pool reuses idle threads and starts new ones when needed, so tasks can run
            // in parallel.
            concurrentExecutor = Executors.newCachedThreadPool(Executors.defaultThreadFactory());
        }
        concurrentExecutor.execute(runnable);
    }
}
