package com.didi.sdk.business.api;

/**
 * The pay host, from AppSettings ("pay_host"): empty unless set.
 */
public final class PayConfig {
    private static final PayConfig INSTANCE = new PayConfig();

    public static PayConfig getInstance() {
        return INSTANCE;
    }

    public String getPayHost() {
        return AppSettings.get("pay_host");
    }
}
