package com.didi.sdk.business.api;

/**
 * {@link DialogHelper} under the name its callers use.
 */
public final class UiServiceProvider {
    private UiServiceProvider() {
    }

    public static DialogHelper getInstance() {
        return DialogHelper.getInstance();
    }
}
