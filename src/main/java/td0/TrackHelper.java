/*
 * Forwards an info message to LogHelper, which passes it on to ApiLogger.
 */
package td0;

public class TrackHelper {

    public static void logInfo(String tag, String msg) {
        LogHelper.logInfo(tag, msg);
    }
}
