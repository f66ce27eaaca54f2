package com.didi.sdk.business.api;

/**
 * The recording delegate; its callback is the handle a {@link RecordServiceProvider.RecordCallback} keeps.
 */
public interface RecordDelegate {
    interface Callback {
    }
}
