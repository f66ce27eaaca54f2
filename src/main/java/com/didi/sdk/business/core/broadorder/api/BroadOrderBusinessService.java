package com.didi.sdk.business.core.broadorder.api;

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
}
