package com.didi.sdk.business.api;

/**
 * Registers service event listeners with the monitor of their kind.
 */
public final class EventCenter {
    private static final EventCenter INSTANCE = new EventCenter();

    public static EventCenter getInstance() {
        return INSTANCE;
    }

    public void register(ServiceEvents.Listener listener) {
        if (listener instanceof ServiceEvents.AppStateListener) {
            AppStateMonitor.getInstance().register((ServiceEvents.AppStateListener) listener);
        }
    }
}
