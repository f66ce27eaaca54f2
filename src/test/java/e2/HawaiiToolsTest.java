/*
 * Checks the HawaiiLog message format and the ThreadPoolUtil executor settings, reading log output
 * back through ShadowLog by tag.
 */
package e2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import logging.Logger;

@RunWith(RobolectricTestRunner.class)
public class HawaiiToolsTest {

    /**
     * Message of the newest entry logged under tag; it throws if nothing was logged under that
     * tag.
     */
    private static String last(String tag) {
        java.util.List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void logWritesThreadAndTagThroughTheLogger() throws Exception {
        HawaiiLog.logger = new Logger("map-test");
        // println runs on a thread named main, so the thread prefix in the output is known in
        // advance.
        Thread main = new Thread(() -> HawaiiLog.println("x"), "main");
        main.start();
        main.join();
        assertEquals("[main] x", last("map-test"));
        // log joins tag and message with a single space and adds no thread prefix.
        HawaiiLog.log("T", "m");
        assertEquals("T m", last("map-test"));

        // without one, the factory's "hawaii" logger is made
        HawaiiLog.logger = null;
        HawaiiLog.log("T", "n");
        assertEquals("T n", last("hawaii"));
    }

    @Test
    public void poolRunsOnNamedThreads() throws Exception {
        AtomicReference<String> name = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        ThreadPoolUtil.execute(() -> {
            name.set(Thread.currentThread().getName());
            done.countDown();
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // The message argument shows the actual thread name if the prefix check fails.
        assertTrue(name.get(), name.get().startsWith("HWThreadPool-"));
        int cpu = Runtime.getRuntime().availableProcessors();
        // Core size is the CPU count minus one, clamped to 2..4: 8 CPUs give min(7, 4) = 4, and 2
        // CPUs give max(2, 1) = 2.
        assertEquals(Math.max(2, Math.min(cpu - 1, 4)), ThreadPoolUtil.mExecutor.getCorePoolSize());
        // The task has finished, so the empty queue reports its full capacity of ten.
        assertEquals(10, ThreadPoolUtil.mExecutor.getQueue().remainingCapacity());
    }
}
