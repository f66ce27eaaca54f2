package com.didi.sdk.business.api;

/**
 * The business the driver serves; its id is the login's (null: the login gives none).
 */
public final class BusinessHolder {
    private static final BusinessHolder INSTANCE = new BusinessHolder();

    public static BusinessHolder getInstance() {
        return INSTANCE;
    }

    public String getBusinessId() {
        return LoginApi.getInstance().getBusinessId();
    }
}
