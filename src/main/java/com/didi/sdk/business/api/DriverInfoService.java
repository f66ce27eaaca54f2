package com.didi.sdk.business.api;

/**
 * The signed-in driver's details, from {@link UserManager}.
 */
public final class DriverInfoService {
    private static final DriverInfoService INSTANCE = new DriverInfoService();

    public static DriverInfoService getInstance() {
        return INSTANCE;
    }

    public String getPhone() {
        return UserManager.getInstance().getPhone();
    }
}
