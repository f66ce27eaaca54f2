/*
 * Passes an info message and its tag on to ApiLogger's shared instance.
 */
package td0;

import com.didi.sdk.business.api.ApiLogger;

public class LogHelper {

    public static void logInfo(String tag, String msg) {
        ApiLogger.getInstance().info(tag, msg);
    }
}
