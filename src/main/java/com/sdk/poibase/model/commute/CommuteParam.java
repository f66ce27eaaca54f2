/*
 * getCommuteParam fills only the identity fields; callers set the time or switch they change, and
 * clone gives a copy sharing the same strings.
 */
package com.sdk.poibase.model.commute;

import com.sdk.poibase.AddressParam;

/**
 * 通勤请求参数。未设置（null）的字段不发送，只有改动的时间或开关随请求提交。
 */
public class CommuteParam implements Cloneable {
    public String token;
    public String phone;
    public int productid;
    public String toWorkTime;
    public String toHomeTime;
    public Integer commute_push_switch;

    public static CommuteParam getCommuteParam(AddressParam<?, ?> addressParam) {
        CommuteParam param = new CommuteParam();
        // Without a user callback, token and phone stay null and are not sent.
        if (addressParam.getUserInfoCallback != null) {
            param.token = addressParam.getUserInfoCallback.getToken();
            param.phone = addressParam.getUserInfoCallback.getPhoneNum();
        }
        param.productid = addressParam.productid;
        return param;
    }

    @Override
    public CommuteParam clone() {
        try {
            // Object.clone copies fields shallowly; since the class is Cloneable, the catch cannot
            // run.
            return (CommuteParam) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
