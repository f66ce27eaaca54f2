package com.didichuxing.bigdata.dp.locsdk;

/**
 * Switches the host sets for the location SDK.
 */
public final class Config {
    private static volatile boolean networkCheckDisabled;

    private Config() {
    }

    public static boolean isNetworkCheckDisabled() {
        return networkCheckDisabled;
    }

    public static void setNetworkCheckDisabled(boolean disabled) {
        networkCheckDisabled = disabled;
    }
}
