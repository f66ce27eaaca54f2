// Stand-in for the fusion location SDK's log helper: hands on to the logger the host set.
package com.didi.flp.utils;

public final class LogUtils {
    private LogUtils() {
    }

    public static void log(String msg) {
        FlpLogHolder.log(msg);
    }

    public static void logD(String msg) {
        FlpLogHolder.log(msg);
    }
}
