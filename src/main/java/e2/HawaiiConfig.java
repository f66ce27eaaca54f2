/*
 * Fixed build settings for this SDK: debug and console output off, a log name, and a release build
 * type.
 */
package e2;

/**
 * describe: config for hawaii sdk
 */
public final class HawaiiConfig {
    public static final boolean DEBUG = false;
    public static final String LOG_NAME = "com.didi.hawaii.log";
    public static final boolean ENABLE_CONSOLE = false;
    public static final String BUILD_TYPE = "release";
}
