package com.didi.sdk.business.core.broadorder.api;

import com.didi.sdk.business.api.ApiLogger;
import com.didi.sdk.business.core.broadorder.api.model.BroadOrderI;

import pagetrack.PageResolver;

/**
 * The broadcast-order business service.
 */
public final class BroadOrderBusinessService {
    private static final BroadOrderBusinessService INSTANCE = new BroadOrderBusinessService();

    public static BroadOrderBusinessService getInstance() {
        return INSTANCE;
    }

    /** Its pages are absent from this app, so it names none. */
    public PageResolver getPageResolver() {
        return PageResolver.NONE;
    }

    /**
     * A filter matched the order: it is reported as filtered with the filter's report type (logged).
     */
    public void reportFiltered(BroadOrderI order, int reportType) {
        ApiLogger.getInstance().info("BroadOrder", "filtered " + order.getOrderId() + " type " + reportType);
    }
}
