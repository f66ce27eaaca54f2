/*
 * Reports crash stack traces to Omega as an analytics event, gated by a per-mille sample rate read
 * from an Apollo toggle and cached in a static field. trackCrash asks isUploadEnabled first, then
 * sends the trace together with the device model and the wall-clock time in milliseconds.
 */
package monitor;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;
import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;

import device.DeviceUtils;

public class CrashMonitorOmegaUtils {
    public static final String FLP_WORK_THREAD_NAME = "flp_v3_work_thread";
    public static final String ESKF_THREAD_NAME = "eskf_work_thread";
    public static final String INTERNAL_THREAD_NAME = "flp_internal_thread";

    public static final String EVENT_NAME = "pub_loc_crash_monitor_bt";

    public static final String UPLOAD_CONTROL_KEY = "loc_crash_monitor_omega_upload_control";
    public static final String sampleKey = "sample";

    public static final int UNKNOWN_VALUE = -1;
    public static final int DISABLED_VALUE = 0;


    /**
     * 控制开关缓存
     */
    public static int cachedControl = UNKNOWN_VALUE;

    public static synchronized void trackCrash(String exitName, String stackTrace) {
        if (isUploadEnabled()) {
            HashMap<String, Object> params = new HashMap<>();
            // The trace is stored under the caller-supplied exit name, so each event carries it
            // under a different key depending on where the crash was caught.
            params.put(exitName, stackTrace);
            params.put("device_model", DeviceUtils.getDeviceModel());
            params.put("sys_time_stamp_ms", System.currentTimeMillis());
            Omega.trackEvent(EVENT_NAME, params);
        }
    }

    /**
     * The toggle is read only while the cache holds -1; later calls reuse the cached rate but roll
     * a fresh sample each time, so some crashes in one process may be sent and others dropped. A
     * disallowed toggle or a sample of 0 turns reporting off for the rest of the process.
     */
    public static boolean isUploadEnabled() {
        if (UNKNOWN_VALUE == cachedControl) {
            IToggle ioc_control_switch = Apollo.getToggle(UPLOAD_CONTROL_KEY);
            if (ioc_control_switch.allow()) {
                cachedControl = ioc_control_switch.getExperiment().getInt(sampleKey, DISABLED_VALUE);
            } else {
                cachedControl = DISABLED_VALUE;
            }
        }
        // If the experiment itself returns -1, the cache stays unknown, this call returns false,
        // and the next call reads the toggle again.
        return DISABLED_VALUE != cachedControl && UNKNOWN_VALUE != cachedControl
                && SampleUtils.isHit(cachedControl);
    }
}
