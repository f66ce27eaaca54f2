package com.didi.sdk.business.core.broadorder.model;

import com.didi.sdk.business.core.broadorder.api.model.BroadOrderI;
import com.google.gson.annotations.SerializedName;

/**
 * An order offered to the driver.
 */
public class BroadOrder implements BroadOrderI {
    @SerializedName("oid")
    public String mOid;

    /**
     * How the order reached the driver (4: the instant order list).
     */
    public int mPullType;

    @Override
    public String getOrderId() {
        return mOid;
    }
}
