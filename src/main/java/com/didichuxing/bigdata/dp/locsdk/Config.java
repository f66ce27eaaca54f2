package com.didichuxing.bigdata.dp.locsdk;

/**
 * Switches the host sets for the location SDK (this app sets none).
 */
public final class Config {

    private Config() {
    }

    public static boolean isNetworkCheckDisabled() {
        return false;
    }
}
