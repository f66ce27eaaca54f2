package com.didi.sdk.business.api;

/**
 * {@link AppContextHolder} (whether the app is in the foreground) under the name the push module uses.
 */
public final class AppState extends AppContextHolder {
    private static final AppState INSTANCE = new AppState();

    public static AppState create() {
        return INSTANCE;
    }
}
