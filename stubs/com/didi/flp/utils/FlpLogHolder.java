// Stand-in for the fusion location SDK's logger holder: the logger the host sets, or none.
package com.didi.flp.utils;

public final class FlpLogHolder {
    public static volatile d1.FlpLogger logger;

    private FlpLogHolder() {
    }

    static void log(String msg) {
        d1.FlpLogger current = logger;
        if (current != null) {
            current.log(msg);
        }
    }
}
