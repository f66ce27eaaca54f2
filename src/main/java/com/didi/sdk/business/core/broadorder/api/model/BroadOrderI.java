package com.didi.sdk.business.core.broadorder.api.model;

/**
 * An order as the order filters see it.
 */
public interface BroadOrderI {
    String getOrderId();
}
