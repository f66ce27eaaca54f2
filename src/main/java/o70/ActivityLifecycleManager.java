/*
 * Process-wide singleton that tracks foreground state and live activities. register installs one
 * ForegroundCounter, which counts activity starts minus stops. On the 0→1 and 1→0 transitions it
 * sets the static appStarted flag and calls setState, which stores the state and notifies every
 * listener. Activities join the list on creation and leave on destruction, so getTopActivity walks
 * creation order. Before the first transition state is 0, and isStarted and isStopped are then
 * both false.
 */
package o70;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public class ActivityLifecycleManager {
    public static final String TAG = "ActivityLifecycleManager";

    /**
     * Copy-on-write set, so adding the same listener twice keeps one entry.
     */
    public Set<StateListener> listeners = new CopyOnWriteArraySet();

    public int state;

    public ForegroundCounter counter;

    public List<Activity> activities = new CopyOnWriteArrayList();

    public static class Holder {
        /**
         * Holder-class idiom: the instance is built on first getInstance call.
         */
        public static final ActivityLifecycleManager INSTANCE = new ActivityLifecycleManager();
    }

    public static ActivityLifecycleManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Only the first call registers callbacks; later calls, even with another Application, do
     * nothing.
     */
    public synchronized void register(Application application) {
        if (counter == null) {
            application.registerActivityLifecycleCallbacks(counter = new ForegroundCounter());
        }
    }

    /**
     * 获取ActivityList
     */

    @Nullable
    public List<Activity> getActivities() {
        return activities;
    }

    /**
     * 获取栈顶Activity
     */
    @Nullable
    public Activity getTopActivity() {
        // Walks from the most recently created activity back. It skips the activity class returned
        // by SkippedActivityProvider.getSkippedActivityClass and any activity for which
        // ActivityStateUtil.isFinishingOrDestroyed is true. This follows creation order, not what
        // is on screen.
        if (!activities.isEmpty()) {
            for (int i = activities.size() - 1; i >= 0; --i) {
                Activity activity = activities.get(i);
                if (activity.getClass() != com.didi.sdk.business.api.SkippedActivityProvider.getInstance().getSkippedActivityClass()
                        && !com.didi.sdk.tools.utils.ActivityStateUtil.isFinishingOrDestroyed(activity)) {
                    return activity;
                }
            }
        }
        return null;
    }

    public class ForegroundCounter extends EmptyCallbacks {
        public int mCount = 0;

        @Override
        @SuppressLint("LongLogTag")
        public void onActivityStarted(Activity activity) {
            super.onActivityStarted(activity);
            new StringBuilder().append("onActivityStarted ").append(activity.getClass().getSimpleName())
                    .append(", mCount = ").append(mCount);
            // Compares before incrementing: the first start moves 0→1 and fires, while a second
            // activity moving 1→2 does not.
            if (mCount++ == 0) {
                setAppStarted(true);
                setState(StateListener.STATE_STARTED);
            }
        }

        @Override
        @SuppressLint("LongLogTag")
        public void onActivityStopped(Activity activity) {
            super.onActivityStopped(activity);
            new StringBuilder().append("onActivityStopped ").append(activity.getClass().getSimpleName())
                    .append(", mCount = ").append(mCount);
            // Compares before decrementing, so only the stop that takes the count from 1 to 0
            // fires.
            if (1 == mCount--) {
                setAppStarted(false);
                setState(StateListener.STATE_STOPPED);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            super.onActivityCreated(activity, savedInstanceState);
            activities.add(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            super.onActivityDestroyed(activity);
            activities.remove(activity);
        }
    }

    public interface StateListener {
        int STATE_STARTED = 0x0001;
        int STATE_STOPPED = 0x0002;

        void onStateChanged(int state);
    }

    public void addListener(StateListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public void removeListener(StateListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /**
     * Notifies even when the state is unchanged. It iterates over a copy, so a listener may add or
     * remove listeners during its callback.
     */
    public final void setState(int state) {
        this.state = state;

        for (StateListener listener : new ArrayList<>(listeners)) {
            listener.onStateChanged(state);
        }
    }

    public boolean isStarted() {
        return state == StateListener.STATE_STARTED;
    }

    public boolean isStopped() {
        return state == StateListener.STATE_STOPPED;
    }

    /**
     * No-op implementations let subclasses override only the callbacks they need.
     */
    public static class EmptyCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }

    /**
     * Static and written only on the counter's transitions, so it tracks state's started/stopped
     * value.
     */
    public static boolean appStarted = false;

    public static void setAppStarted(boolean appStarted) {
        ActivityLifecycleManager.appStarted = appStarted;
    }

    public static boolean isAppStarted() {
        return appStarted;
    }
}
