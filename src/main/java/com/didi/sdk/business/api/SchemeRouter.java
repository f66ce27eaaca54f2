package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

/**
 * Opens a scheme or link with ACTION_VIEW. No route table ships, so no page has a name here.
 */
public final class SchemeRouter {
    private static final SchemeRouter INSTANCE = new SchemeRouter();

    public static SchemeRouter getInstance() {
        return INSTANCE;
    }

    public static SchemeRouter instance() {
        return INSTANCE;
    }

    public static SchemeRouter create() {
        return INSTANCE;
    }

    /** False when the url is empty or nothing handles it. */
    public boolean open(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            ApiLogger.getInstance().warn("SchemeRouter", "cannot open " + url, e);
            return false;
        }
    }

    public String getPageName(Activity activity) {
        return null;
    }

    public String getPageName(Fragment fragment) {
        return null;
    }
}
