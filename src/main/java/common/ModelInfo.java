package common;

import android.os.Build;

/**
 * The device model, as the SDK tags its requests.
 */
public class ModelInfo {
    public static String getTag() {
        return Build.MANUFACTURER + "_" + Build.MODEL;
    }
}
