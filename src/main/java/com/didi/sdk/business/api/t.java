package com.didi.sdk.business.api;

/**
 * Listener names the QR screen uses.
 */
public interface t {

    /** Hears the text of a scanned code. */
    interface hundredonejnyiszzn {
        void hundredonerznydv(String text);
    }
}
