package com.didi.sdk.business.api;

import android.app.Activity;

/**
 * Names the activity class that ActivityLifecycleManager.getTopActivity passes over: none here.
 */
public final class hundredonejnyiszzn_2 {
    private static final hundredonejnyiszzn_2 INSTANCE = new hundredonejnyiszzn_2();

    public static hundredonejnyiszzn_2 hundredonewqien() {
        return INSTANCE;
    }

    public Class<? extends Activity> hundredonevgxdhuhkk() {
        return null;
    }
}
