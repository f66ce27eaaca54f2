package com.didi.sdk.business.api;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

/**
 * Makes the app's dialogs; the registered provider is found through spi.SpiLoader.
 */
public interface DialogServiceProvider {

    DialogFragment createDialogFragment(Context context, DialogInfo dialogInfo);

    /**
     * What a dialog shows.
     */
    class DialogInfo {
    }
}
