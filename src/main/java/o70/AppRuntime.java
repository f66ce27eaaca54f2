package o70;

import android.app.Application;

import com.peltelin.driver.app.HHDriverApplication;

/**
 * Static shortcuts to the application object held by HHDriverApplication.
 */
public final class AppRuntime {

    public static boolean isDebuggable() {
        return HHDriverApplication.getInstance().isDebuggable();
    }

    public static Application getApplication() {
        return HHDriverApplication.getInstance();
    }
}
