/*
 * Every show variant goes through showToast, so errors and successes look the same as plain
 * toasts.
 */
package com.didi.sdk.business.api;

import android.widget.Toast;

import com.didi.sdk.tools.utils.ThreadPoolUtils;

/**
 * Shows short toasts on the main thread; empty texts are not shown.
 */
public final class ToastHelper2 {
    private static final ToastHelper2 INSTANCE = new ToastHelper2();

    public static ToastHelper2 getInstance() {
        return INSTANCE;
    }

    public void showToast(CharSequence text) {
        // Null and zero-length text return early; whitespace-only text is still shown.
        if (text == null || text.length() == 0) {
            return;
        }
        // The toast is deferred through ThreadPoolUtils.postDelayed with zero delay. It uses the
        // application context, so no activity is captured.
        ThreadPoolUtils.postDelayed(() ->
                Toast.makeText(AppContextHolder.getInstance().getAppContext(), text, Toast.LENGTH_SHORT).show(), 0);
    }

    public void show(CharSequence text) {
        showToast(text);
    }

    public void showError(CharSequence text) {
        showToast(text);
    }

    public void showSuccess(CharSequence text) {
        showToast(text);
    }
}
