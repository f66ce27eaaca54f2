/*
 * Counts location fixes and records gaps of 1500 ms or more between consecutive fix timestamps,
 * then reports the totals to Omega once 15 minutes of location time have passed, if FlpConfig
 * enables it. All state is static: onLocation updates the counters and both timestamps,
 * resetCounts clears the tallies after each window, and resetTimes zeroes the timestamps so the
 * next fix starts a new window.
 */
package monitor;

import com.didi.flp.utils.LogUtils;
import com.didi.vdr.entity.DidiVDRLocation;
import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;

import config.FlpConfig;

import device.DeviceUtils;

import driver.DriverInfo;

/**
 * 统计收到的位置数量及间隔过长的位置，定期上报omega
 **/
public class LocRecAlgoOmegaUtils {
    public static final String EVENT_NAME = "pub_loc_receive_from_algo_bt";
    public static final long UPLOAD_INTERVAL_MS = 15 * 60 * 1000;

    public static final long DELAY_THRESHOLD = 1500;

    /**
     * Maps the timestamp of the fix before a gap to the gap length in ms; fixes at 10000 and 12000
     * store {10000=2000}.
     */
    public static HashMap<Long, Long> delayInfo = new HashMap<>();
    public static int locTotalCount;

    public static long lastOmegaUploadTime;
    public static long lastLocTs;

    public static void onLocation(DidiVDRLocation location) {
        locTotalCount++;
        //检查位置间隔不满足要求
        long locTs = location.ts;
        long locInterval = locTs - lastLocTs;
        // A lastLocTs of 0 means there is no earlier fix, so the first fix after start or
        // resetTimes records no gap.
        if (lastLocTs > 0 && locInterval >= DELAY_THRESHOLD) {
            delayInfo.put(lastLocTs, locInterval);
        }
        lastLocTs = location.ts;

        //统计上传到Omega
        if (0 != lastOmegaUploadTime) {
            // The window is measured in fix timestamps, not wall-clock time, and the counts are
            // cleared whether or not the upload was enabled, so a disabled window's data is
            // discarded.
            if (locTs - lastOmegaUploadTime >= UPLOAD_INTERVAL_MS) {
                if (FlpConfig.isLocReceiveOmegaEnabled()) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("loc_total_count", locTotalCount);
                    if (!delayInfo.isEmpty()) {
                        params.put("delay_info_array", delayInfo.toString());
                    }
                    params.put("device_model", DeviceUtils.getDeviceModel());
                    params.put("order_id", DriverInfo.orderId);
                    params.put("driver_state", DriverInfo.driverState);
                    params.put("is_back_ground", DeviceUtils.isBackground());
                    Omega.trackEvent(EVENT_NAME, params);
                }
                //复位状态
                lastOmegaUploadTime = location.ts;
                resetCounts();
            }
        } else {
            // The first fix only opens the window; it has already been added to locTotalCount
            // above.
            LogUtils.log("LocRecAlgoOmegaUtils lastOmegaUploadTime is zero,not upload" + location.ts);
            lastOmegaUploadTime = location.ts;
        }
    }

    public static void resetTimes() {
        lastOmegaUploadTime = 0;
        lastLocTs = 0;
    }

    public static void resetCounts() {
        locTotalCount = 0;
        delayInfo.clear();
    }
}
