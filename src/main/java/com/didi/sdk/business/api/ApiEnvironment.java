package com.didi.sdk.business.api;

/**
 * The host setting under the name request builders that read baseUrl use: the one {@link HostProvider}.
 */
public interface ApiEnvironment {

    static HostProvider getInstance() {
        return HostProvider.getInstance();
    }
}
