/*
 * Carries a URL, a title and the owning Activity for a WebView page. The Activity is kept only
 * through a WeakReference, so this model does not stop it from being garbage-collected.
 */
package com.didi.unifylogin.listener.pojo;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * <p>
 * 承载 webView 数据
 */
public class WebViewModel {

    public String url;
    public String title;
    public WeakReference<Activity> activityRef;

    public void setActivity(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public String getTitle() {
        return title;
    }

    /**
     * setActivity must run first, because activityRef starts null. After that, this returns null
     * once the Activity has been collected.
     */
    public Activity getActivity() {
        return activityRef.get();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
