package com.didi.sdk.business.api;

import spi.SpiLoader;

/**
 * The one source of the application context: the AppContext registered in META-INF/services.
 */
public final class ProviderHolder {

    public static AppContext getProvider() {
        return SpiLoader.load(AppContext.class).get();
    }
}
