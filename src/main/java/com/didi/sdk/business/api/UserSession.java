package com.didi.sdk.business.api;

/**
 * {@link UserManager}'s signed-in driver under the name its callers use.
 */
public final class UserSession {
    private static final UserSession INSTANCE = new UserSession();

    public static UserSession getInstance() {
        return INSTANCE;
    }

    public String getUserId() {
        return UserManager.getInstance().getUserId();
    }
}
