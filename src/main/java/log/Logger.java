package log;

import com.didi.sdk.business.api.ApiLogger;

/**
 * The hybrid cache's debug log, handed on to {@link ApiLogger}.
 */
public final class Logger {
    private Logger() {
    }

    public static void d(String tag, String msg) {
        ApiLogger.getInstance().debug(tag, msg);
    }
}
