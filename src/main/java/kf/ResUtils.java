/*
 * Reads strings from the app context held by HHSystem, so callers need no Context of their own.
 */
package kf;

import androidx.annotation.StringRes;

import com.didi.sdk.business.api.HHSystem;

/**
 * Resources read through the application context.
 */
public final class ResUtils {
    private ResUtils() {
    }

    public static String getString(@StringRes int id) {
        return HHSystem.getInstance().getAppContext().getString(id);
    }
}
