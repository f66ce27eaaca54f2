package com.didi.sdk.business.api;

/**
 * {@link DialogHelper} under the name its callers use.
 */
public final class LoadingHelper {
    private LoadingHelper() {
    }

    public static DialogHelper getInstance() {
        return DialogHelper.getInstance();
    }
}
