package netlog;

/**
 * The net layer's log level (android.util.Log priorities: 3 debug, 8 none); kept, read by getLevel.
 */
public final class LogSettings {
    private static volatile int level = 8;

    private LogSettings() {
    }

    public static void setLevel(int logLevel) {
        level = logLevel;
    }

    public static int getLevel() {
        return level;
    }
}
