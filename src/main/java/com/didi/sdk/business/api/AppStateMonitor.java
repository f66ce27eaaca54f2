/*
 * Adapts app state listeners to the lifecycle manager's listener type. Each caller listener is
 * paired with the wrapper made for it, in a concurrent map. Registering the same listener twice
 * adds it to the lifecycle manager once, and unregistering removes exactly the wrapper that was
 * added.
 */
package com.didi.sdk.business.api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import o70.ActivityLifecycleManager;

/**
 * Hands app state changes of {@link ActivityLifecycleManager} on to {@link ServiceEvents.AppStateListener}s.
 */
public final class AppStateMonitor {
    private static final AppStateMonitor INSTANCE = new AppStateMonitor();

    /**
     * The value is the wrapper object that was passed to addListener. It is kept so that
     * removeListener later gets that same object back.
     */
    private final Map<ServiceEvents.AppStateListener, ActivityLifecycleManager.StateListener> listeners =
            new ConcurrentHashMap<>();

    public static AppStateMonitor getInstance() {
        return INSTANCE;
    }

    public void register(ServiceEvents.AppStateListener listener) {
        ActivityLifecycleManager.StateListener stateListener = listener::onStateChanged;
        // putIfAbsent returns null only the first time this listener is registered. On a repeat
        // call the new wrapper is dropped and nothing is added.
        if (listeners.putIfAbsent(listener, stateListener) == null) {
            ActivityLifecycleManager.getInstance().addListener(stateListener);
        }
    }

    public void unregister(ServiceEvents.AppStateListener listener) {
        ActivityLifecycleManager.StateListener stateListener = listeners.remove(listener);
        if (stateListener != null) {
            ActivityLifecycleManager.getInstance().removeListener(stateListener);
        }
    }
}
