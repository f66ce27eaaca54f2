package com.didi.sdk.business.api;

/**
 * The signed-in driver; every value is empty until the login signs in.
 */
public final class UserManager {
    private static final UserManager INSTANCE = new UserManager();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public String getUserId() {
        return "";
    }

    public String getPhone() {
        return "";
    }

    public String getToken() {
        return "";
    }
}
