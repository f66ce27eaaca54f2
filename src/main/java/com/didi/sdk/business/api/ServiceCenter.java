/*
 * Static-only entry point that hands out the shared DialogHelper; it is never instantiated.
 */
package com.didi.sdk.business.api;

/**
 * The app's UI services.
 */
public final class ServiceCenter {
    private ServiceCenter() {
    }

    public static DialogHelper getDialogService() {
        return DialogHelper.getInstance();
    }
}
