package com.telvevan.common.tracesdk;

import com.didi.sdk.business.api.ApiLogger;

/**
 * The trace SDK's log, on the app's logger.
 */
public final class LogUtil {
    private static final String TAG = "tracesdk";

    public static void v(String msg) {
        ApiLogger.getInstance().trace(TAG, msg);
    }
}
