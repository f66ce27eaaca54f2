/*
 * Hands a tag and a message to ApiLogger's log method, through a class that cannot be
 * instantiated.
 */
package z40;

import com.didi.sdk.business.api.ApiLogger;

/**
 * 升级模块日志，交给 ApiLogger
 */
public final class LogUtils {

    private LogUtils() {
    }

    public static void log(String tag, String msg) {
        ApiLogger.getInstance().log(tag, msg);
    }
}
