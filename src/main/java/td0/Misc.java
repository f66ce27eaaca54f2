/*
 * Formats the message with String.format and logs the result at debug level through ApiLogger.
 */
package td0;

import com.didi.sdk.business.api.ApiLogger;

public class Misc {
    public static void log(String tag, String format, Object... args) {
        ApiLogger.getInstance().debug(tag, String.format(format, args));
    }
}
