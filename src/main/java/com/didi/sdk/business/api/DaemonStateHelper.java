package com.didi.sdk.business.api;

/**
 * The driver's daemon (background service) state.
 */
public final class DaemonStateHelper {
    private DaemonStateHelper() {
    }

    /** Hears whether the app runs as the daemon service. */
    public interface DaemonStateListener {
        void onDaemonStateChanged(boolean isDaemonService);
    }
}
