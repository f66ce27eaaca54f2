/*
 * Checks three monitors that write recorded events. Crash reports are sampled per mille, memory
 * samples are taken on GPS time while an order is served, and location gaps are reported. Each
 * test sets toggles and resets the monitors' static state first, since that state survives between
 * calls, and setUp clears the recorded events. attrs collects one attribute from every event with
 * the given id, in recording order.
 */
package monitor;

import static org.junit.Assert.*;

import com.didi.vdr.entity.DidiVDRLocation;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.omega.sdk.Omega;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.*;

import config.FlpConfig;
import driver.DriverInfo;

@RunWith(RobolectricTestRunner.class)
public class MonitorsTest {

    @Before
    public void setUp() {
        Omega.clearEvents();
    }

    private static List<Object> attrs(String eventId, String key) {
        List<Object> values = new ArrayList<>();
        Omega.getEvents().stream().filter(e -> e.getEventId().equals(eventId)).forEach(e -> values.add(e.getAllAttrs().get(key)));
        return values;
    }

    private static void sample(String toggle, int rate) {
        Apollo.setToggle(toggle, "{\"allow\": true, \"params\": {\"sample\": " + rate + "}}");
    }

    @Test
    public void crashesAreSampledPerMille() {
        for (int rate : new int[]{1000, 0}) {
            sample(CrashMonitorOmegaUtils.UPLOAD_CONTROL_KEY, rate);
            // Resetting the cached control makes each pass read the toggle it has just set.
            CrashMonitorOmegaUtils.cachedControl = CrashMonitorOmegaUtils.UNKNOWN_VALUE;
            CrashMonitorOmegaUtils.trackCrash(CrashMonitorOmegaUtils.ESKF_THREAD_NAME, "stack " + rate);
        }
        // Rate 1000 reports and rate 0 does not, so only the first stack is recorded.
        assertEquals("[stack 1000]", attrs(CrashMonitorOmegaUtils.EVENT_NAME, CrashMonitorOmegaUtils.ESKF_THREAD_NAME).toString());
    }

    @Test
    public void memoryIsSampledInsideItsWindowWhileServing() {
        sample(MemoryCollectOmegaUtils.UPLOAD_CONTROL_KEY, 1000);
        Apollo.setToggle(MemoryCollectOmegaUtils.PARAMS_CONFIG_KEY, "{\"allow\": true}");
        MemoryCollectOmegaUtils.uploadControlCache = MemoryCollectOmegaUtils.UNSET;
        MemoryCollectOmegaUtils.loadCollectParams();
        MemoryCollectOmegaUtils.lastCollectTs = 0;
        DriverInfo.orderId = "o1";
        DriverInfo.driverState = 4;
        long t0 = 1_000_000;
        // From t0 = 1,000,000 the samples at offsets 60,001, 70,002 and 239,999 are recorded.
        // Nothing at or before 60,000 is recorded. 70,001 is exactly 10,000 after the previous
        // sample and is skipped, while 70,002 is not. 240,000 is not recorded.
        for (long offset : new long[]{0, 60_000, 60_001, 70_001, 70_002, 239_999, 240_000}) {
            MemoryCollectOmegaUtils.onGpsTime(t0 + offset);
        }
        DriverInfo.driverState = 2;
        // With driver state 2, the next GPS time clears the order start timestamp.
        MemoryCollectOmegaUtils.onGpsTime(t0 + 250_000);
        assertEquals(0, MemoryCollectOmegaUtils.orderStartTs);
        assertEquals("[1060001, 1070002, 1239999]", attrs(MemoryCollectOmegaUtils.EVENT_NAME, "gps_time_stamps").toString());
    }

    @Test
    public void fixGapsAreReportedEachQuarterHour() {
        Apollo.setToggle(FlpConfig.LOC_RECEIVE_OMEGA_KEY, "{\"allow\": true}");
        LocRecAlgoOmegaUtils.resetTimes();
        LocRecAlgoOmegaUtils.resetCounts();
        // Each gap is keyed by the earlier fix: 5000 - 3499 gives 3499=1501 and 901,000 - 5100
        // gives 5100=895900, while the 1499 gap after 2000 is not listed.
        for (long ts : new long[]{1000, 2000, 3499, 5000, 5100, 901_000}) {
            DidiVDRLocation location = new DidiVDRLocation();
            location.ts = ts;
            LocRecAlgoOmegaUtils.onLocation(location);
        }
        assertEquals("[6]", attrs(LocRecAlgoOmegaUtils.EVENT_NAME, "loc_total_count").toString());
        String gaps = (String) attrs(LocRecAlgoOmegaUtils.EVENT_NAME, "delay_info_array").get(0);
        assertTrue(gaps, gaps.contains("3499=1501") && gaps.contains("5100=895900") && !gaps.contains("2000="));
        // By the 901,000 fix a report counting all six fixes has been made, and the count is back
        // to 0.
        assertEquals(0, LocRecAlgoOmegaUtils.locTotalCount);
    }
}
