/*
 * Converts dp to pixels using a cached screen density, and finds the status bar height with a
 * fallback of 25dp.
 */
package p;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DisplayUtils {

    public static float density;

    public static float getDensity(Context context) {
        // Density is read once and kept in the static field; a zero or negative value triggers a
        // fresh read.
        if (density <= 0) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            density = metrics.density;
        }
        return density;
    }

    public static int dp2px(Context context, float dpValue) {
        // Adds 0.5 before truncating so the result rounds. For example, 1dp at density 2.75 gives
        // 3.25, which becomes 3.
        return (int) (dpValue * getDensity(context) + 0.5);
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            try {
                return resources.getDimensionPixelSize(resourceId);
            } catch (Resources.NotFoundException ignored) {
            }
        }
        // Used when the system dimen is missing or its lookup throws.
        return dp2px(context, 25);
    }
}
