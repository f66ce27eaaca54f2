package com.didi.sdk.business.api;

/**
 * {@link AppContextHolder} under the name the push module uses.
 */
public final class ContextProvider extends AppContextHolder {
    private static final ContextProvider INSTANCE = new ContextProvider();

    public static ContextProvider create() {
        return INSTANCE;
    }
}
