package com.didi.sdk.business.api;

/**
 * {@link AppContextHolder} (the top activity) under the name the push module uses.
 */
public final class PageNavigator extends AppContextHolder {
    private static final PageNavigator INSTANCE = new PageNavigator();

    public static PageNavigator create() {
        return INSTANCE;
    }
}
