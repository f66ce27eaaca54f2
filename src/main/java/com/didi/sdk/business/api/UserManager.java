package com.didi.sdk.business.api;

/**
 * The signed-in driver; every value is empty until the login signs in.
 */
public final class UserManager {
    private static final UserManager INSTANCE = new UserManager();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    private volatile String userId = "";

    public String getUserId() {
        return userId;
    }

    /** Set by the login once it signs in. */
    public void setUserId(String userId) {
        this.userId = userId == null ? "" : userId;
    }

    public String getPhone() {
        return "";
    }

    public String getToken() {
        return "";
    }
}
