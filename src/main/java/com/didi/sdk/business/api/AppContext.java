package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

/**
 * The application and its activities, as the registered provider (r70.AppContextProvider) sees them.
 */
public interface AppContext {
    Context getAppContext();

    Activity getCurrentActivity();

    FragmentActivity getTopFragmentActivity();

    List<Activity> getActivities();

    Application getApplication();
}
