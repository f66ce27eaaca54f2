package com.peltelin.driver.util;

import androidx.annotation.Nullable;

import java.net.InetAddress;

/**
 * Address helpers of the net layer.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /** The address in text form, null for no address. */
    @Nullable
    public static String getHostAddress(@Nullable InetAddress address) {
        return address == null ? null : address.getHostAddress();
    }
}
