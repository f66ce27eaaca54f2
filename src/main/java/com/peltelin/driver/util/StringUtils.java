package com.peltelin.driver.util;

import android.text.TextUtils;

/**
 * String helpers of the in-trip module.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }
}
