package com.didi.sdk.business.api;

import android.Manifest;

import com.didi.sdk.foundation.permission.HHPermissionConstants;

/**
 * The camera and storage permissions of the QR screen; requests go through {@link PermissionHelper}.
 */
public final class m {
    private static final m INSTANCE = new m();

    public static m hundredonerznydv() {
        return INSTANCE;
    }

    /** The camera group. */
    public Group hundredonetlyffnhpx() {
        return new Group(new n.hundredonexcbxouzk(new String[]{Manifest.permission.CAMERA},
                HHPermissionConstants.getCameraWindowTitle(), HHPermissionConstants.getCameraWindowContent()));
    }

    /** The storage group. */
    public Group hundredonednjeh() {
        return new Group(new n.hundredonexcbxouzk(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                HHPermissionConstants.getSdcardWindowTitle(), HHPermissionConstants.getSdcardWindowContent()));
    }

    /** Asks on the top activity; the callback hears granted or denied. */
    public void hundredonerznydv(final n.hundredonexcbxouzk permission, final n.hundredonevmjgripbc callback) {
        PermissionHelper.getInstance().requestPermissions(permission, new PermissionService.ResultListener() {
            @Override
            public void onGranted(PermissionService.Permission granted) {
                callback.hundredonerznydv(permission);
            }

            @Override
            public void onDenied(PermissionService.Permission denied) {
                callback.hundredonejnyiszzn(permission);
            }
        });
    }

    public static final class Group {
        private final n.hundredonexcbxouzk permission;

        Group(n.hundredonexcbxouzk permission) {
            this.permission = permission;
        }

        /** The group's permission. */
        public n.hundredonexcbxouzk hundredonejnyiszzn() {
            return permission;
        }
    }
}
