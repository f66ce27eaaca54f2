/*
 * The page's input, read by CommonAddressPresenter and CommuteParam.getCommuteParam.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;

/**
 * 地址页参数。addressType：3 家，4 公司。
 */
public class AddressParam<A, B> {
    /**
     * Optional; when null, getPhoneNum returns null and no token or phone goes into a
     * CommuteParam.
     */
    public GetUserInfoCallback getUserInfoCallback;
    public String mapType;
    public String sdkMapType;
    /**
     * CommonAddressPresenter.savePoi stores this poi; when null, saving does nothing.
     */
    public RpcPoi targetAddress;
    public int addressType;
    public int productid;

    /**
     * 本地推荐列表按用户区分：用户的手机号，没有用户信息时为 null
     */
    public String getPhoneNum() {
        return getUserInfoCallback == null ? null : getUserInfoCallback.getPhoneNum();
    }

    public interface GetUserInfoCallback {
        String getToken();

        String getPhoneNum();
    }
}
