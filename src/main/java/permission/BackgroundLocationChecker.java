package permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * Background location: from Android 10 (Q) a permission of its own.
 */
public final class BackgroundLocationChecker {
    private BackgroundLocationChecker() {
    }

    /** True on Q and later while ACCESS_BACKGROUND_LOCATION is not granted. */
    public static boolean isBackgroundLocationBlocked(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                != PackageManager.PERMISSION_GRANTED;
    }
}
