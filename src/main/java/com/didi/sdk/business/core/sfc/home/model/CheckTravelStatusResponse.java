/*
 * Gson holder for a travel's status at data.status.
 */
package com.didi.sdk.business.core.sfc.home.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

/**
 * 行程状态.
 */
public class CheckTravelStatusResponse extends BaseNetResponse {
    public Data data;

    public static class Data {
        /**
         * Boxed, so a missing status stays null.
         */
        public Integer status;
    }
}
