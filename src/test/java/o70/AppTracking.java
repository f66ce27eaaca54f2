package o70;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

/**
 * Test fixture: ActivityLifecycleManager is a process singleton that registers with the first
 * Application only, while Robolectric makes a new Application for each test; this hands the
 * manager the current one with a clean state.
 */
public final class AppTracking {

    public static ActivityLifecycleManager reset() {
        ActivityLifecycleManager manager = ActivityLifecycleManager.getInstance();
        Application app = RuntimeEnvironment.getApplication();
        if (manager.counter != null) {
            app.unregisterActivityLifecycleCallbacks(manager.counter);
            manager.counter = null;
        }
        manager.activities.clear();
        manager.listeners.clear();
        manager.state = 0;
        manager.register(app);
        return manager;
    }
}
