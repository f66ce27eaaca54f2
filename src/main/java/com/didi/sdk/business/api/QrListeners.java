package com.didi.sdk.business.api;

/**
 * Listeners the QR screen uses.
 */
public interface QrListeners {

    /** Hears the text of a scanned code. */
    interface ScanListener {
        void onScanned(String text);
    }
}
