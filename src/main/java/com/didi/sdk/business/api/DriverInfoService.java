package com.didi.sdk.business.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The signed-in driver's details, from {@link UserManager}.
 */
public final class DriverInfoService {
    private static final DriverInfoService INSTANCE = new DriverInfoService();

    /** Told the daemon state; nothing in this app tells it yet. */
    private final List<DaemonStateHelper.DaemonStateListener> listeners = new CopyOnWriteArrayList<>();

    public static DriverInfoService getInstance() {
        return INSTANCE;
    }

    public String getPhone() {
        return UserManager.getInstance().getPhone();
    }

    public void addListener(DaemonStateHelper.DaemonStateListener listener) {
        listeners.add(listener);
    }
}
