// Stand-in for the self-driving navigation SDK's parameters: the driver and user id are the
// current login's uid (LoginApi), read at each call.
package com.didi.nav.driving.sdk.params;

import com.didi.sdk.business.api.LoginApi;

public final class DrivingSdkParams {
    private static final DrivingSdkParams INSTANCE = new DrivingSdkParams();
    private final UserInfo userInfo = new UserInfo();

    public static DrivingSdkParams getInstance() {
        return INSTANCE;
    }

    public String getDriverId() {
        return LoginApi.getInstance().getUid();
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public static final class UserInfo {
        public String getUserId() {
            return LoginApi.getInstance().getUid();
        }
    }
}
