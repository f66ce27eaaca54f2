package com.didi.sdk.business.api;

/**
 * Permission names the QR screen uses with {@link m}.
 */
public interface n {

    /** A permission group: {@link PermissionService.Permission} under this name. */
    class hundredonexcbxouzk extends PermissionService.Permission {
        public hundredonexcbxouzk(String[] permissions, String title, String desc) {
            super(permissions, title, desc, false, false);
        }
    }

    /** Told the outcome of a request. */
    interface hundredonevmjgripbc {
        /** Granted. */
        void hundredonerznydv(hundredonexcbxouzk permission);

        /** Denied. */
        void hundredonejnyiszzn(hundredonexcbxouzk permission);
    }
}
