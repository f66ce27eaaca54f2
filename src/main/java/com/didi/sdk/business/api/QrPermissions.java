package com.didi.sdk.business.api;

/**
 * Permission types the QR screen uses with {@link QrPermissionHelper}.
 */
public interface QrPermissions {

    /** A permission group: a {@link PermissionService.Permission}. */
    class Permission extends PermissionService.Permission {
        public Permission(String[] permissions, String title, String desc) {
            super(permissions, title, desc, false, false);
        }
    }

    /** Told the outcome of a request. */
    interface ResultCallback {
        /** Granted. */
        void onGranted(Permission permission);

        /** Denied. */
        void onDenied(Permission permission);
    }
}
