// Stand-in for the security SDK's manager: keeps what the app starts it with, its listener and the
// tips it is asked to show; no security service runs here.
package je;

import android.content.Context;

import de.SafetyCallback;
import de.SafetyLocation;

public final class SafetyManager {
    private static SafetyLocation location;
    private static String url;
    private static int style;
    private static SafetyCallback listener;
    private static String tips;

    public static void start(Context context, SafetyLocation location, String url, int style) {
        SafetyManager.location = location;
        SafetyManager.url = url;
        SafetyManager.style = style;
    }

    public static void setListener(SafetyCallback listener) {
        SafetyManager.listener = listener;
    }

    public static void showTips(String tips) {
        SafetyManager.tips = tips;
    }

    public static SafetyLocation getLocation() {
        return location;
    }

    public static String getUrl() {
        return url;
    }

    public static int getStyle() {
        return style;
    }

    public static SafetyCallback getListener() {
        return listener;
    }

    public static String getTips() {
        return tips;
    }
}
