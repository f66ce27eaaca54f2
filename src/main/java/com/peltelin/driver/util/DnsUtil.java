package com.peltelin.driver.util;

import androidx.annotation.Nullable;

import java.net.InetAddress;

/**
 * The host an address was resolved for.
 */
public final class DnsUtil {

    private DnsUtil() {
    }

    /** The host name the address was made with (as a lookup makes it); null for a bare address. */
    @Nullable
    public static String getMappedHost(InetAddress address) {
        String text = address.toString();
        int slash = text.indexOf('/');
        return slash > 0 ? text.substring(0, slash) : null;
    }
}
