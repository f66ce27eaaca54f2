/*
 * Gson-mapped response that adds a "data" object holding one "openid" string to the fields
 * inherited from BaseResponse.
 */
package com.kf.universal.auth.api.verify.bean;

import com.google.gson.annotations.SerializedName;

public class UnionIdBean extends BaseResponse{

    @SerializedName("data")
    public UnionData data;

    public static class UnionData {
        @SerializedName("openid")
        public String openid;
    }
}
