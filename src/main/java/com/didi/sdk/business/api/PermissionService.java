package com.didi.sdk.business.api;

import androidx.fragment.app.FragmentActivity;

/**
 * The app's runtime permissions: what is asked for, who asks and who is told.
 */
public interface PermissionService {

    /**
     * A group of system permissions asked for together, with the tip shown while the system asks.
     */
    class Permission {
        private final String[] permissions;
        private final String title;
        private final String desc;
        private final boolean needGuide;
        private final boolean forceRequest;

        public Permission(String[] permissions, String title, String desc, boolean needGuide, boolean forceRequest) {
            this.permissions = permissions;
            this.title = title;
            this.desc = desc;
            this.needGuide = needGuide;
            this.forceRequest = forceRequest;
        }

        /** The system permission names. */
        public String[] getString() {
            return permissions;
        }

        /** The tips card's title. */
        public String getTitle() {
            return title;
        }

        /** The tips card's content, also the description shown with the guide. */
        public String getDesc() {
            return desc;
        }

        /** True when a refusal sends the user to the app's settings page. */
        public boolean needGuide() {
            return needGuide;
        }

        /** True when the system is asked even after the user chose never to be asked. */
        public boolean isForceRequest() {
            return forceRequest;
        }
    }

    interface Requester {
        /** 0 when already granted, else -1 (the callback tells the outcome). */
        int requestPermission(FragmentActivity activity, Permission permission, RequestCallback callback);
    }

    interface Checker {
        void checkPermission(FragmentActivity activity, Permission permission, boolean needPreHandle, CheckCallback callback);

        boolean isGranted(FragmentActivity activity, Permission permission, boolean needPreHandle);
    }

    interface RequestCallback {
        void onGranted(Permission permission);

        void onDenied(Permission permission);
    }

    interface CheckCallback {
        void onGranted(Permission permission);

        void onDenied(Permission permission);
    }

    interface ResultListener {
        void onGranted(Permission permission);

        void onDenied(Permission permission);
    }
}
