package com.didi.sdk.business.api;

/**
 * The signed-in driver as the push module names it; {@link LoginApi} holds the driver.
 */
public final class DriverInfo {
    private static final DriverInfo INSTANCE = new DriverInfo();

    public static DriverInfo create() {
        return INSTANCE;
    }
}
