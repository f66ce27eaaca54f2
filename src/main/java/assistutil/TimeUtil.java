package assistutil;

/**
 * Day checks of the voice assistant.
 */
public final class TimeUtil {
    private TimeUtil() {
    }

    /** Whether the time (ms) falls on today (days as tools TimeUtil.isSameDay counts them). */
    public static boolean isToday(long timeMillis) {
        return com.didi.sdk.tools.utils.TimeUtil.isSameDay(timeMillis, System.currentTimeMillis());
    }
}
