package com.peltelin.driver.order_serving.serving.model;

import com.google.gson.annotations.SerializedName;

import com.didi.sdk.business.core.carstatus.api.model.InterceptModel;

import order.ServingOrder;

/**
 * An order in service, as the server sends it.
 */
public class NOrderInfo extends CommonNOrderInfo implements ServingOrder {
    /** Accepted, on the way to the pickup point. */
    public static final int STATUS_ACCEPTED = 1;
    public static final int STATUS_ARRIVED = 2;
    /** Passenger picked up, in trip. */
    public static final int STATUS_PICKED_UP = 3;
    public static final int STATUS_COMPLETED = 5;
    public static final int STATUS_CANCELED = 7;

    @SerializedName("status")
    public int mStatus;

    @SerializedName("base_product_id")
    public String baseProductId;

    @SerializedName("is_pre_finished")
    public int mPreFinished;

    /** Carpool order: flag 1. */
    @SerializedName("is_carpool")
    public int mCarpool;

    /** The serial (parent) order a child order belongs to. */
    @SerializedName("serial_oid")
    public String mSerialOid;

    /** Finished and taken off the list. */
    public boolean mFinishedDel;

    /** The dialog shown when the in-trip screen opens; none when absent. */
    @SerializedName("general_intercept_data")
    public InterceptModel generalInterceptData;

    public boolean isCarpool() {
        return mCarpool == 1;
    }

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
