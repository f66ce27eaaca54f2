/*
 * Holds one requester and one permission-group factory for the whole app. A request finds the top
 * activity through ActivityStackManager, hands the permission to the PermissionRequester, and
 * relays its granted or denied callback to the caller's ResultListener.
 */
package com.didi.sdk.business.api;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.foundation.permission.HHPermissionConstants;
import com.didi.sdk.foundation.permission.model.PermissionRequester;

/**
 * Asks for the app's permission groups on the top activity, through the one {@link PermissionService.Requester}.
 */
public final class PermissionHelper {
    private static final PermissionHelper INSTANCE = new PermissionHelper();

    private final PermissionGroups groups = new PermissionGroups();
    /**
     * Reused for every request. The int it returns is ignored here because the outcome always
     * arrives through the callback.
     */
    private final PermissionService.Requester requester = new PermissionRequester();

    public static PermissionHelper getInstance() {
        return INSTANCE;
    }

    public PermissionGroups permissionGroups() {
        return groups;
    }

    /** Denied at once when no activity is on top. */
    public void requestPermissions(PermissionService.Permission permission, PermissionService.ResultListener listener) {
        FragmentActivity activity = ActivityStackManager.getInstance().getTopActivity();
        // The listener is called without a null check on this path and the callback path, so
        // callers must pass one.
        if (activity == null) {
            listener.onDenied(permission);
            return;
        }
        // The anonymous callback adapts PermissionService.RequestCallback to the caller's
        // ResultListener, passing on whatever Permission the requester reports.
        requester.requestPermission(activity, permission, new PermissionService.RequestCallback() {
            @Override
            public void onGranted(PermissionService.Permission permission) {
                listener.onGranted(permission);
            }

            @Override
            public void onDenied(PermissionService.Permission permission) {
                listener.onDenied(permission);
            }
        });
    }

    /** The groups the app asks for, each with its tip texts (no business has its own texts for these). */
    public static final class PermissionGroups {

        /**
         * Each call builds a new Permission. The two false flags mean no settings guide after a
         * refusal and no request once the user chose never to be asked.
         */
        public PermissionService.Permission calendar() {
            return new PermissionService.Permission(
                    new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR},
                    HHPermissionConstants.getCalendarWindowTitle(), HHPermissionConstants.getCalendarWindowContent(),
                    false, false);
        }

        /**
         * Same flags as calendar(), with one permission and the notification tip texts.
         */
        public PermissionService.Permission notificationPermission() {
            return new PermissionService.Permission(
                    new String[]{Manifest.permission.POST_NOTIFICATIONS},
                    HHPermissionConstants.getNotificationWindowTitle(), HHPermissionConstants.getNotificationWindowContent(),
                    false, false);
        }
    }
}
