/*
 * Parsed answer of the dQueryRoutePlanning request. data.routeList holds the "route_list" stops,
 * and each stop carries its order id.
 */
package com.peltelin.driver.order_serving.carpool.model;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the route plan request.
 */
public class QueryRoutePlanningResponse extends BaseNetResponse {
    public Data data;

    public static class Data {
        @SerializedName("route_list")
        public List<NRoutePlanData> routeList;
    }
}
