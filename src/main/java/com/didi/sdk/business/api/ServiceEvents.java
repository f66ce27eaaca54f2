package com.didi.sdk.business.api;

/**
 * Listener types of the app's service events.
 */
public interface ServiceEvents {

    interface Listener {
    }

    /**
     * Told the app state: {@link o70.ActivityLifecycleManager.StateListener#STATE_STARTED} (1) when
     * the app comes to the foreground, STATE_STOPPED (2) when it leaves it.
     */
    interface AppStateListener extends Listener {
        void onStateChanged(int state);
    }
}
