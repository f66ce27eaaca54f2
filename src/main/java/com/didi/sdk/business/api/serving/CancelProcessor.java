package com.didi.sdk.business.api.serving;

/**
 * Cancels an order in service (provided by the in-trip module).
 */
public interface CancelProcessor {
}
