/*
 * Gson holder for a publish answer; data.message holds its text, null when absent.
 */
package com.didi.sdk.business.core.sfc.home.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

/**
 * 发布行程的结果.
 */
public class SFCPublishTravelResponse extends BaseNetResponse {
    public Data data;

    public static class Data {
        public String message;
    }
}
