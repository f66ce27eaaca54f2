/*
 * Sends a tagged debug message to ApiLogger. The private constructor leaves only the static call.
 */
package z40;

import com.didi.sdk.business.api.ApiLogger;

/**
 * 升级模块日志，交给 ApiLogger
 */
public final class Logger {

    private Logger() {
    }

    public static void d(String tag, String msg) {
        ApiLogger.getInstance().debug(tag, msg);
    }
}
