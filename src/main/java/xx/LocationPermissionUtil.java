/*
 * Answers whether the app can use location, meaning a runtime fine or coarse grant plus a location
 * mode that is not off, and whether background location should be requested. isLocationDisabled
 * combines the permission and mode checks, and shouldRequestBackgroundLocation builds on it.
 */
package xx;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import permission.BackgroundLocationChecker;

/**
 * 定位权限检查
 *
 */
public class LocationPermissionUtil {
    /**
     * These match the platform's Settings.Secure.LOCATION_MODE_* values 0 to 3, so the mapping in
     * getLocationMode leaves the number unchanged.
     */
    public static final int MODE_OFF = 0;
    public static final int MODE_SENSORS_ONLY = 1;
    public static final int MODE_BATTERY_SAVING = 2;
    public static final int MODE_HIGH_ACCURACY = 3;

    public static boolean hasLocationPermission(Context context) {
        return checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || checkPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns one of the MODE_ constants. A setting value outside the switch falls through and is
     * returned as read, and a read failure gives -1, which isLocationModeOff treats as not off.
     */
    public static int getLocationMode(Context context) {
        int mode;
        try {
            mode = android.provider.Settings.Secure.getInt(
                    context.getContentResolver(), android.provider.Settings.Secure.LOCATION_MODE);
            switch (mode) {
                case Settings.Secure.LOCATION_MODE_HIGH_ACCURACY:
                    return MODE_HIGH_ACCURACY;
                case Settings.Secure.LOCATION_MODE_BATTERY_SAVING:
                    return MODE_BATTERY_SAVING;
                case Settings.Secure.LOCATION_MODE_SENSORS_ONLY:
                    return MODE_SENSORS_ONLY;
                case Settings.Secure.LOCATION_MODE_OFF:
                    return MODE_OFF;
            }
        } catch (Exception e) {
            e.printStackTrace();
            mode = -1;
        }
        return mode;
    }

    public static int checkPermission(Context cxt, String permission) {
        try {
            return ContextCompat.checkSelfPermission(cxt, permission);
        } catch (Exception e) {
            // This -1 equals PackageManager.PERMISSION_DENIED, so to callers a failed check reads
            // the same as a denial.
            return -1;
        }
    }

    public static boolean isLocationModeOff(Context context) {
        return getLocationMode(context) == MODE_OFF;
    }

    // 在Android 9.0及以前的版本，ACCESS_BACKGROUND_LOCATION 是不存在的
    public static boolean shouldRequestBackgroundLocation(Context context) {
        if (context == null) {
            return false;
        }
        if (isLocationDisabled(context)) {
            return false;
        }
        // True on API 28 and lower unless the build is a Q preview, or when the background check
        // is not -1 (that is, granted), or when BackgroundLocationChecker does not report
        // background location as blocked.
        return (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && !"Q".equals(Build.VERSION.CODENAME))
                || checkPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) != -1
                || !BackgroundLocationChecker.isBackgroundLocationBlocked(context);
    }

    public static boolean isLocationDisabled(Context context) {
        return !hasLocationPermission(context)
                || isLocationModeOff(context);
    }
}
