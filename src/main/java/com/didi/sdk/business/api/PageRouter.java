/*
 * One shared router instance. Its current activity comes from the inherited top-activity lookup,
 * and both launcher getters name MainActivity.
 */
package com.didi.sdk.business.api;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.peltelin.driver.home.MainActivity;

/**
 * {@link AppContextHolder} with the app's launcher pages; both are the home screen here.
 */
public final class PageRouter extends AppContextHolder {
    private static final PageRouter INSTANCE = new PageRouter();

    public static PageRouter getInstance() {
        return INSTANCE;
    }

    /**
     * Narrows the return type to FragmentActivity and defers to getTopActivity, so it tracks the
     * same activity as PageNavigator and PluginContext.
     */
    @Override
    public FragmentActivity getCurrentActivity() {
        return getTopActivity();
    }

    public Class<? extends Activity> getLauncherPageClz() {
        return MainActivity.class;
    }

    public Class<? extends Activity> getInnerLauncherPageClz() {
        return MainActivity.class;
    }
}
