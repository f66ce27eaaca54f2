package com.didi.sdk.business.api;

/**
 * The host setting under the name callers of getBaseUrl() use: the one {@link HostProvider}.
 */
public interface BaseUrlConfig {

    static HostProvider getInstance() {
        return HostProvider.getInstance();
    }
}
