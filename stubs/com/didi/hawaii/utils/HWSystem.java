// Stand-in for the map base library's system clock.
package com.didi.hawaii.utils;

public final class HWSystem {

    public static long currentTime() {
        return System.currentTimeMillis();
    }
}
