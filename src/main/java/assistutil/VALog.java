package assistutil;

import com.didi.sdk.business.api.ApiLogger;

/**
 * The voice assistant's log, handed on to {@link ApiLogger}.
 */
public final class VALog {
    private VALog() {
    }

    public static void d(String tag, String msg) {
        ApiLogger.getInstance().debug(tag, msg);
    }

    public static void e(String tag, String msg) {
        ApiLogger.getInstance().error(tag, msg);
    }
}
