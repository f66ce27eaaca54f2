package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import o70.ActivityLifecycleManager;

/**
 * Holder of the application context over {@link ProviderHolder}; the other holders
 * (AppHolder, AppEnvironment, BusinessContext, HHSystem, ActivityStack, ...) are this one under their names.
 */
public class AppContextHolder {
    private static final AppContextHolder INSTANCE = new AppContextHolder();

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    public Context getAppContext() {
        return ProviderHolder.getProvider().getAppContext();
    }

    public Application getApp() {
        return ProviderHolder.getProvider().getApplication();
    }

    public FragmentActivity getTopActivity() {
        return ProviderHolder.getProvider().getTopFragmentActivity();
    }

    public Activity getCurrentActivity() {
        return ProviderHolder.getProvider().getCurrentActivity();
    }

    public Activity getLastActivity() {
        return getCurrentActivity();
    }

    /**
     * True while an activity of the app is started (in the foreground).
     */
    public boolean isAvailable() {
        return ActivityLifecycleManager.getInstance().isStarted();
    }
}
