package com.didi.sdk.business.api;

/**
 * The host setting under the name the passport module use: the one {@link HostProvider}.
 */
public interface RequestEnvironment {

    static HostProvider getInstance() {
        return HostProvider.getInstance();
    }
}
