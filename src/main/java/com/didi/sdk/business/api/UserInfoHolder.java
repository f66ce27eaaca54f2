package com.didi.sdk.business.api;

/**
 * The signed-in driver's id, from {@link UserManager}.
 */
public final class UserInfoHolder {
    private static final UserInfoHolder INSTANCE = new UserInfoHolder();

    public static UserInfoHolder getInstance() {
        return INSTANCE;
    }

    public String getUid() {
        return UserManager.getInstance().getUserId();
    }
}
