package netlog;

/**
 * The net layer's log level (android.util.Log priorities: 3 debug, 8 none); nothing reads it, so it is
 * not kept.
 */
public final class LogSettings {

    private LogSettings() {
    }

    public static void setLevel(int logLevel) {
    }
}
