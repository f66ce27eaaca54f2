/*
 * Wraps the destination county answer and leaves info.county an unparsed JsonElement for the
 * caller to read.
 */
package com.didi.sdk.business.core.sfc.home.model;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.google.gson.JsonElement;

/**
 * 目的地区县: info.county as it came.
 */
public class SFCDestCountyResponse extends BaseNetResponse {
    /**
     * Gson leaves this null when the answer has no info.
     */
    public Info info;

    public Info getInfo() {
        return info;
    }

    public static class Info {
        public JsonElement county;

        public JsonElement getCounty() {
            return county;
        }
    }
}
