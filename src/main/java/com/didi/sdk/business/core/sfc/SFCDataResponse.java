package com.didi.sdk.business.core.sfc;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.google.gson.JsonObject;

/**
 * A hitch (顺风车) answer whose data the app hands on as it came.
 */
public class SFCDataResponse extends BaseNetResponse {
    public JsonObject data;

    public JsonObject getData() {
        return data;
    }
}
