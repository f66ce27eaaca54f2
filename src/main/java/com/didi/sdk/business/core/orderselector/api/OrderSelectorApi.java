package com.didi.sdk.business.core.orderselector.api;

import pagetrack.PageResolver;

/**
 * The order selector's service.
 */
public final class OrderSelectorApi {
    private static final OrderSelectorApi INSTANCE = new OrderSelectorApi();

    public static OrderSelectorApi getInstance() {
        return INSTANCE;
    }

    /** Its pages are absent from this app, so it names none. */
    public PageResolver getPageResolver() {
        return PageResolver.NONE;
    }
}
