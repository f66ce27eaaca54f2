/*
 * Shows provider-made dialogs on a FragmentActivity's fragment manager and keeps at most one
 * loading dialog. attachActivity sets the preferred host for that dialog, and showLoading reads
 * it. The dismiss, hideLoading and dismissLoading calls all end in dismissLoading, which clears
 * the kept dialog.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.tools.utils.ActivityUtils;

import dialogservice.LoadingDialogService;

/**
 * Shows the app's dialogs (made by the registered {@link DialogServiceProvider}) and its one
 * loading dialog, on the attached activity or else the top one.
 */
public final class DialogHelper {
    private static final DialogHelper INSTANCE = new DialogHelper();

    private Activity attached;
    private LoadingDialogService loading;

    public static DialogHelper getInstance() {
        return INSTANCE;
    }

    /** Null when the dialog is not shown: no usable activity or no provider. */
    public DialogFragment showDialog(Context context, DialogServiceProvider.DialogInfo info,
                                     DialogServiceProvider.ButtonClickListener listener) {
        // Any Context that is not a usable FragmentActivity returns null before the provider is
        // asked, and that includes null or an application context.
        if (!(context instanceof FragmentActivity) || ActivityUtils.isActivityUnavailable((Activity) context)) {
            return null;
        }
        // The listener is written into the info before creation so that the provider's dialog can
        // report clicks. Passing null clears a listener already set on this info.
        info.buttonClickListener = listener;
        DialogFragment fragment = DialogProvider.getInstance().createDialogFragment(context, info);
        if (fragment == null) {
            return null;
        }
        fragment.show(((FragmentActivity) context).getSupportFragmentManager(), "hh_dialog");
        return fragment;
    }

    public DialogFragment showDialog(Context context, DialogServiceProvider.DialogInfo info) {
        return showDialog(context, info, null);
    }

    public void attachActivity(Activity activity) {
        attached = activity;
    }

    public void showLoading() {
        // The current activity is used when nothing is attached or the attached activity is
        // unavailable, for example after it has finished.
        Activity activity = ActivityUtils.isActivityUnavailable(attached)
                ? AppContextHolder.getInstance().getCurrentActivity() : attached;
        if (ActivityUtils.isActivityUnavailable(activity)) {
            return;
        }
        // A second showLoading replaces the first dialog instead of stacking a second one.
        dismissLoading();
        loading = LoadingDialogService.create(activity, null, true, true, null);
        loading.show();
    }

    public void dismissLoading() {
        if (loading != null) {
            loading.dismiss();
            // The field is cleared so that repeated dismiss calls do nothing.
            loading = null;
        }
    }

    public void hideLoading() {
        dismissLoading();
    }

    public void dismiss() {
        dismissLoading();
    }
}
