package com.didi.sdk.business.api;

import android.app.Activity;

/**
 * Names the activity class that ActivityLifecycleManager.getTopActivity passes over: none here.
 */
public final class SkippedActivityProvider {
    private static final SkippedActivityProvider INSTANCE = new SkippedActivityProvider();

    public static SkippedActivityProvider getInstance() {
        return INSTANCE;
    }

    public Class<? extends Activity> getSkippedActivityClass() {
        return null;
    }
}
