package com.didi.sdk.business.api;

/**
 * The host setting under the name the push module uses: the one {@link HostProvider}.
 */
public interface RequestEnv {
    static RequestEnv create() {
        return HostProvider.getInstance();
    }

    static RequestEnv getInstance() {
        return HostProvider.getInstance();
    }

    /** The server environment's name (setting {@code env_name}, empty unless set). */
    String getEnvName();
}
