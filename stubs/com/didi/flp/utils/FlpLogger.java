// Stand-in for the fusion location SDK's static logger: hands on to the logger the host set.
package com.didi.flp.utils;

public final class FlpLogger {
    private FlpLogger() {
    }

    public static void log(String msg) {
        FlpLogHolder.log(msg);
    }
}
