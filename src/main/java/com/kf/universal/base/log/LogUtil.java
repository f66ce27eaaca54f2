package com.kf.universal.base.log;

import com.didi.sdk.business.api.ApiLogger;

/**
 * The pay module's log, on the app's logger.
 */
public final class LogUtil {

    public static void d(String tag, String msg) {
        ApiLogger.getInstance().debug(tag, msg);
    }

    public static void fi(String tag, String msg) {
        ApiLogger.getInstance().info(tag, msg);
    }
}
