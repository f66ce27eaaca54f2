package com.didi.sdk.business.core.broadorder.filter.api;

/**
 * What happens to a broadcast order while a marked screen is shown.
 */
public enum OrderFilteringPolicy {
    /** The order is dropped. */
    DISCARD
}
