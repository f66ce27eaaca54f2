package runtime;

import android.app.Activity;

import com.didi.sdk.business.api.AppContextHolder;
import com.didi.sdk.business.api.AppSettings;

import java.util.List;

import o70.ActivityLifecycleManager;

/**
 * The running app's activities (from ActivityLifecycleManager) and its app key, a setting
 * ("app_key" in AppSettings), empty unless set.
 */
public final class AppRuntime {
    private static final AppRuntime INSTANCE = new AppRuntime();

    public static AppRuntime getInstance() {
        return INSTANCE;
    }

    public static String getAppKey() {
        return AppSettings.get("app_key");
    }

    public Activity getCurrentActivity() {
        return ActivityLifecycleManager.getInstance().getTopActivity();
    }

    public List<Activity> getActivities() {
        return ActivityLifecycleManager.getInstance().getActivities();
    }

    /** The system service of this name, from the application context. */
    public Object getSystemService(String name) {
        return AppContextHolder.getInstance().getAppContext().getSystemService(name);
    }
}
