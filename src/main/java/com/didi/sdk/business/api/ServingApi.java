package com.didi.sdk.business.api;

import order.ServingOrder;

/**
 * What the serving (in-trip) business tells other modules.
 */
public interface ServingApi {

    /**
     * The serving state: the order in service, null when none.
     */
    interface Info {
        ServingOrder getOrder();
    }
}
