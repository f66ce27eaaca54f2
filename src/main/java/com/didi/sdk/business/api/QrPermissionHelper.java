/*
 * Builds single-permission groups for camera and read-storage, each a QrPermissions.Permission
 * with no guide and no forced request. Requests go to PermissionHelper, and the outcome is mapped
 * back to the QR callback type.
 */
package com.didi.sdk.business.api;

import android.Manifest;

import com.didi.sdk.foundation.permission.HHPermissionConstants;

/**
 * The camera and storage permissions of the QR screen; requests go through {@link PermissionHelper}.
 */
public final class QrPermissionHelper {
    private static final QrPermissionHelper INSTANCE = new QrPermissionHelper();

    public static QrPermissionHelper getInstance() {
        return INSTANCE;
    }

    /** The camera group. */
    public Group getCameraGroup() {
        // A new group and permission are built on every call, so callers should not compare them
        // by identity.
        return new Group(new QrPermissions.Permission(new String[]{Manifest.permission.CAMERA},
                HHPermissionConstants.getCameraWindowTitle(), HHPermissionConstants.getCameraWindowContent()));
    }

    /** The storage group. */
    public Group getStorageGroup() {
        return new Group(new QrPermissions.Permission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                HHPermissionConstants.getSdcardWindowTitle(), HHPermissionConstants.getSdcardWindowContent()));
    }

    /** Asks on the top activity; the callback hears granted or denied. */
    public void requestPermission(final QrPermissions.Permission permission, final QrPermissions.ResultCallback callback) {
        // The callback gets the captured QrPermissions.Permission, not the listener's argument.
        // That argument is typed only as PermissionService.Permission and would need a downcast.
        PermissionHelper.getInstance().requestPermissions(permission, new PermissionService.ResultListener() {
            @Override
            public void onGranted(PermissionService.Permission granted) {
                callback.onGranted(permission);
            }

            @Override
            public void onDenied(PermissionService.Permission denied) {
                callback.onDenied(permission);
            }
        });
    }

    /**
     * Only the two getters create groups, since the constructor is package-private.
     */
    public static final class Group {
        private final QrPermissions.Permission permission;

        Group(QrPermissions.Permission permission) {
            this.permission = permission;
        }

        /** The group's permission. */
        public QrPermissions.Permission getPermission() {
            return permission;
        }
    }
}
