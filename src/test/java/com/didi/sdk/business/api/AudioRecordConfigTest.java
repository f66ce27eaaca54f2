/*
 * Checks AudioRecordConfig parsing, which is refused on the main thread, and the defaults handed
 * to AudioRecordService. Parsing runs on a separate thread, and its results land in a shared array
 * that is read after join.
 */
package com.didi.sdk.business.api;

import com.didi.sdk.business.api.RecordServiceProvider.AudioRecordConfig;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class AudioRecordConfigTest {

    @Test
    public void parseOffTheMainThread() throws InterruptedException {
        Object[] out = new Object[3];
        // Slots are filled in the order 0, 2, 1, so the blank input runs last. It throws
        // NullPointerException and ends the worker, and the handler stores that exception in slot
        // 1.
        Thread worker = new Thread(() -> {
            out[0] = AudioRecordConfig.parse("{\"upload_url\":\"u\",\"max_retry\":3,\"microphone_no_response_time\":120}");
            out[2] = AudioRecordConfig.parse("[1]");
            out[1] = AudioRecordConfig.parse("");
        });
        worker.setUncaughtExceptionHandler((t, e) -> out[1] = e);
        worker.start();
        worker.join();
        AudioRecordConfig config = (AudioRecordConfig) out[0];
        // max_retry 3 stays 3, while microphone_no_response_time 120 becomes 120 × 1000 = 120000.
        // The JSON array "[1]" parses to null.
        assertEquals("u 3 120000", config.getUploadUrl() + " " + config.getMaxUploadRetry() + " " + config.getGrantPermisTimeout());
        assertTrue(out[1] instanceof NullPointerException);
        assertNull(out[2]);
    }

    @Test(expected = IllegalStateException.class)
    public void parseOnTheMainThread() {
        AudioRecordConfig.parse("{}");
    }

    @Test
    public void defaultsHandedToTheRecordService() {
        AudioRecordConfig config = AudioRecordConfig.createDefault();
        assertEquals("5 14 30 5 180000 600000", config.getAudioSegmentLen() + " " + config.getAudioExpiredDay() + " "
                + config.getGuardTravelTimeSplit() + " " + config.getMaxUploadRetry() + " "
                + config.getGrantPermisTimeout() + " " + config.getProlongedRecordTime());
        AudioRecordService.getInstance().sendCommand(1, config, null);
        // After command 1 stores config, command 2 with another default config leaves the stored
        // one in place.
        AudioRecordService.getInstance().sendCommand(2, AudioRecordConfig.createDefault(), null);
        assertSame(config, AudioRecordService.getInstance().getRecordConfig());
    }
}
