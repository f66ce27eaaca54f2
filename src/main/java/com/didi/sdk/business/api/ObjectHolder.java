package com.didi.sdk.business.api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Objects handed to a screen by key, such as the listener of a QR scan opened with qr_type 1
 * under "QR_LISTENER_KEY".
 */
public final class ObjectHolder {
    private static final Map<String, Object> VALUES = new ConcurrentHashMap<>();

    private ObjectHolder() {
    }

    /** Kept under the key until removed; a null value removes it. */
    public static void put(String key, Object value) {
        if (value == null) {
            VALUES.remove(key);
        } else {
            VALUES.put(key, value);
        }
    }

    /** The value under the key, or null. */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key) {
        return (T) VALUES.get(key);
    }

    /** Removes the value under the key. */
    public static void remove(String key) {
        VALUES.remove(key);
    }
}
