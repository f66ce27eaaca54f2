package com.didi.sdk.business.api;

/**
 * The report hosts, from AppSettings ("mas_host", "omega_host"): empty unless set.
 */
public final class HostConfig {
    private static final HostConfig INSTANCE = new HostConfig();

    public static HostConfig getInstance() {
        return INSTANCE;
    }

    public String getMasHost() {
        return AppSettings.get("mas_host");
    }

    public String getOmegaHost() {
        return AppSettings.get("omega_host");
    }
}
