package com.peltelin.driver.order_serving.serving.model;

import com.google.gson.annotations.SerializedName;

import order.ServingOrder;
import tg.OrderRecord;

/**
 * An order in service, as the server sends it.
 */
public class NOrderInfo extends OrderRecord implements ServingOrder {
    /** Accepted, on the way to the pickup point. */
    public static final int STATUS_ACCEPTED = 1;
    public static final int STATUS_ARRIVED = 2;

    @SerializedName("status")
    public int mStatus;

    @SerializedName("base_product_id")
    public String baseProductId;

    @SerializedName("is_pre_finished")
    public int mPreFinished;

    /** Pre-finished (预结束): flag 1. */
    public boolean isPreFinished() {
        return mPreFinished == 1;
    }

    /**
     * Arrival can be applied for only before the driver has arrived.
     */
    public boolean canApplyArrived() {
        return mStatus == STATUS_ACCEPTED;
    }
}
