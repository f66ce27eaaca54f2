/*
 * Checks the per-call timing records. The first test sends one real request to a local
 * MockWebServer with a TimingListener attached, then reads the CallRecord back from the call and
 * checks its stages, host, status and body size. The second test calls TimingListener.stageRecord
 * directly and shows that repeating a stage closes the current CallStages and starts a new attempt
 * linked to it. The last test shows that nested interceptor timings count only each interceptor's
 * own time.
 */
package o50;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * Under Robolectric, SystemClock.sleep advances a simulated clock by exactly the requested time,
 * so the interceptor durations can be asserted to the millisecond.
 */
@RunWith(RobolectricTestRunner.class)
public class TimingListenerTest {

    @Test
    public void realCallRecordsItsStages() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            // The body "hello" is 5 bytes, which the responseBodySize assertion checks.
            server.enqueue(new MockResponse().setBody("hello"));
            TimingListener listener = new TimingListener();
            OkHttpClient client = new OkHttpClient.Builder().eventListener(listener).build();
            Call call = client.newCall(new Request.Builder().url(server.url("/t")).build());
            // The listener is set on the client and also passed to installListener for this call
            // before it executes; CallRecord.fromCall reads the record back from the same call
            // afterwards.
            listener.installListener(call, listener);
            try (Response response = call.execute()) {
                // The body is read in full before the response closes, so the record covers the
                // whole exchange.
                assertEquals("hello", response.body().string());
            }

            CallRecord record = CallRecord.fromCall(call);
            // Each listed stage number must be present on the current attempt; the test does not
            // check their order.
            for (int stage : new int[]{3, 4, 5, 8, 9, 15, 16, 17, 18, 19}) {
                assertTrue("stage " + stage, record.currentStage.hasStage(stage));
            }
            assertEquals(server.getHostName(), record.domain);
            assertEquals(200, record.getReport().responseCode);
            assertEquals(5, record.currentStage.responseBodySize);
            // A single successful attempt leaves no finished attempts behind.
            assertTrue(record.finishedStages.isEmpty());
        }
    }

    @Test
    public void repeatedStageStartsTheNextAttempt() {
        CallRecord record = new CallRecord();
        // The record is attached as a request tag keyed by CallRecord.class, and stageRecord
        // reaches it through the call alone.
        Call call = new OkHttpClient().newCall(new Request.Builder().url("http://localhost/").tag(CallRecord.class, record).build());
        TimingListener.stageRecord(call, 5);
        CallStages first = record.currentStage;
        // Recording stage 5 a second time on the same attempt ends that attempt rather than
        // overwriting the stage.
        TimingListener.stageRecord(call, 5);

        assertEquals(Arrays.asList(first), record.finishedStages);
        // The finished attempt's endTime is its stage-5 time, and the new current attempt links
        // back to it through getPrevious.
        assertEquals(first.getStageTime(5), first.endTime);
        assertEquals(first, record.currentStage.getPrevious());
    }

    @Test
    public void interceptorTimingsNest() {
        CallRecord record = new CallRecord();
        // Both interceptors do nothing; they serve only as distinct identity keys for the timer.
        Interceptor outer = chain -> null;
        Interceptor inner = chain -> null;
        TimerHelper.startInterceptor(outer, record);
        SystemClock.sleep(10);
        TimerHelper.startInterceptor(inner, record);
        SystemClock.sleep(20);
        TimerHelper.endInterceptor(inner, record);
        SystemClock.sleep(5);
        TimerHelper.endInterceptor(outer, record);

        List<InterceptorTimer.TimerNode> nodes = record.interceptorTimer.getNodes();
        assertEquals(outer, nodes.get(0).interceptor);
        // The outer interceptor spans 10 + 20 + 5 = 35 ms, but the 20 ms spent inside the inner
        // one is taken out, which leaves 15.
        assertEquals(15, nodes.get(0).duration);
        // Nodes appear in start order, so the inner interceptor comes second with its full 20 ms.
        assertEquals(inner, nodes.get(1).interceptor);
        assertEquals(20, nodes.get(1).duration);
    }
}
