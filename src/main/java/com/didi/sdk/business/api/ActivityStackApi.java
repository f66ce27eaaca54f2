/*
 * Adds one accessor to the shared holder: getCurrentFragmentActivity returns the provider's top
 * FragmentActivity, under the name some callers expect.
 */
package com.didi.sdk.business.api;

import androidx.fragment.app.FragmentActivity;

/**
 * {@link AppContextHolder} under the name its callers use.
 */
public final class ActivityStackApi extends AppContextHolder {
    private static final ActivityStackApi INSTANCE = new ActivityStackApi();

    public static ActivityStackApi getInstance() {
        return INSTANCE;
    }

    public FragmentActivity getCurrentFragmentActivity() {
        return getTopActivity();
    }
}
