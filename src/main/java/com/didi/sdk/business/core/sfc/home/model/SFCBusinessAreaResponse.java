/*
 * Wraps the business area answer and leaves info.area an unparsed JsonElement for the caller to
 * read.
 */
package com.didi.sdk.business.core.sfc.home.model;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.google.gson.JsonElement;

/**
 * 商圈: info.area as it came.
 */
public class SFCBusinessAreaResponse extends BaseNetResponse {
    /**
     * Gson leaves this null when the answer has no info.
     */
    public Info info;

    public Info getInfo() {
        return info;
    }

    public static class Info {
        public JsonElement area;

        public JsonElement getArea() {
            return area;
        }
    }
}
