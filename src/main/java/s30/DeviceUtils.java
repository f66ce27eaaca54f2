/*
 * Returns the package name that the given Context reports, through one static call.
 */
package s30;

import android.content.Context;

public class DeviceUtils {

    public static String getAppPackageName(Context context) {
        return context.getPackageName();
    }
}
