package o70;

import android.app.Application;

import com.didi.sdk.business.api.BusinessConfigManager;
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

    /**
     * Business type 1 runs the KF style, as the permission tips choose their texts.
     */
    public static boolean isKfStyle() {
        BusinessConfigManager.Info config = BusinessConfigManager.getInstance().getConfig();
        return config != null && config.getBusinessType() == 1;
    }
}
