/*
 * Copies an in-service order's id and status into a Serializable value, which CollectInfo can
 * carry through a Bundle. fromOrder copies the fields once, so later changes to the NOrderInfo are
 * not seen. Each is* check compares the copied status with one NOrderInfo constant.
 */
package com.didi.sdk.business.core.broadorder.api.model;

import com.peltelin.driver.order_serving.serving.model.NOrderInfo;

import java.io.Serializable;

/**
 * A copy of an order in service's id and status, as the location report carries it.
 */
public class FilterOrder implements FilterOrderI, Serializable {
    public String orderId;
    public int status;

    /**
     * A null order throws NullPointerException here.
     */
    public static FilterOrder fromOrder(NOrderInfo order) {
        FilterOrder filterOrder = new FilterOrder();
        filterOrder.orderId = order.mOrderId;
        filterOrder.status = order.mStatus;
        return filterOrder;
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public boolean isCanceled() {
        // An order is in exactly one stage at a time, because status holds a single value.
        return status == NOrderInfo.STATUS_CANCELED;
    }

    @Override
    public boolean isCompleted() {
        return status == NOrderInfo.STATUS_COMPLETED;
    }

    @Override
    public boolean isPickedUp() {
        return status == NOrderInfo.STATUS_PICKED_UP;
    }

    @Override
    public boolean isArrived() {
        return status == NOrderInfo.STATUS_ARRIVED;
    }

    @Override
    public String toString() {
        return "FilterOrder{orderId=" + orderId + ", status=" + status + '}';
    }
}
