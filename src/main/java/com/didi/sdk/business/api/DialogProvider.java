/*
 * Delegates dialog creation to the provider found by SpiLoader.
 */
package com.didi.sdk.business.api;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

import spi.SpiLoader;

/**
 * Hands dialog requests on to the registered {@link DialogServiceProvider}; null without one.
 */
public final class DialogProvider {
    private static final DialogProvider INSTANCE = new DialogProvider();

    public static DialogProvider getInstance() {
        return INSTANCE;
    }

    public DialogFragment createDialogFragment(Context context, DialogServiceProvider.DialogInfo dialogInfo) {
        // The provider is loaded anew on each call rather than kept. When get() returns null, no
        // dialog is made and the caller receives null.
        DialogServiceProvider provider = SpiLoader.load(DialogServiceProvider.class).get();
        return provider == null ? null : provider.createDialogFragment(context, dialogInfo);
    }
}
