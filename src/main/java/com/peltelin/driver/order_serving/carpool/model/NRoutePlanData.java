package com.peltelin.driver.order_serving.carpool.model;

import com.google.gson.annotations.SerializedName;

/**
 * One stop of a carpool route plan.
 */
public class NRoutePlanData {
    @SerializedName("oid")
    public String oid;
}
