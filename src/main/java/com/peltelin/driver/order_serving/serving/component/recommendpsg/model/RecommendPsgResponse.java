/*
 * Parsed answer of the recommended-passenger request. Data implements Serializable, so it can go
 * wherever a Serializable value is required.
 */
package com.peltelin.driver.order_serving.serving.component.recommendpsg.model;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer of the recommended-passenger request.
 */
public class RecommendPsgResponse extends BaseNetResponse {
    public Data data;

    public static class Data implements Serializable {
        /** 1: show the card. */
        @SerializedName("show_type")
        public int showType;
        @SerializedName("request_id")
        public String requestId;
        @SerializedName("scene_key")
        public String sceneKey;
        /**
         * priority is an Integer, so it stays null when the answer lacks it, while showType falls
         * back to 0.
         */
        @SerializedName("priority")
        public Integer priority;
        @SerializedName("trace_id")
        public String traceId;
    }
}
