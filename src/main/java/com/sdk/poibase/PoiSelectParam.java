/*
 * Unlike AddressParam, reads the phone number from the inherited phoneNum field rather than a
 * callback.
 */
package com.sdk.poibase;

/**
 * 选点参数。A、B 为终点地址对两端的类型。
 */
public class PoiSelectParam<A, B> extends CommonParam {
    public int addressType;
    public AddressPair<A, B> endPoiAddressPair;

    /**
     * 本地推荐列表按用户区分：用户的手机号
     */
    public String getPhoneNum() {
        return phoneNum;
    }

    public static class AddressPair<A, B> {
        /**
         * 是否为默认终点
         */
        public boolean defaultPair;

        /**
         * Same value as defaultPair; false unless set.
         */
        public boolean isDefault() {
            return defaultPair;
        }
    }
}
