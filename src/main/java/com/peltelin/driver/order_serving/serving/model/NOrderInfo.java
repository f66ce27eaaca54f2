package com.peltelin.driver.order_serving.serving.model;

import com.google.gson.annotations.SerializedName;

import order.ServingOrder;

/**
 * An order in service, as the server sends it.
 */
public class NOrderInfo implements ServingOrder {
    /** Accepted, on the way to the pickup point. */
    public static final int STATUS_ACCEPTED = 1;
    public static final int STATUS_ARRIVED = 2;

    @SerializedName("oid")
    public String mOrderId;

    @SerializedName("status")
    public int mStatus;

    /**
     * Arrival can be applied for only before the driver has arrived.
     */
    public boolean canApplyArrived() {
        return mStatus == STATUS_ACCEPTED;
    }
}
