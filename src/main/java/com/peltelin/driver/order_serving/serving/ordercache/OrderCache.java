package com.peltelin.driver.order_serving.serving.ordercache;

import com.peltelin.driver.order_serving.serving.model.NOrderInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The orders in service, by order id, and the current one.
 */
public class OrderCache {
    private static final OrderCache INSTANCE = new OrderCache();

    public final Map<String, NOrderInfo> orders = new ConcurrentHashMap<>();
    public volatile NOrderInfo current;
    /** While set, no recording goes on after a trip; nothing in the app sets it yet. */
    public volatile boolean recordLock;

    public static OrderCache getInstance() {
        return INSTANCE;
    }

    /**
     * Null when no order is in service.
     */
    public NOrderInfo getCurrentOrder() {
        return current;
    }

    public boolean hasRecordLock() {
        return recordLock;
    }

    public NOrderInfo getOrderByOid(String oid) {
        return oid == null ? null : orders.get(oid);
    }

    public NOrderInfo getOrder(String oid) {
        return getOrderByOid(oid);
    }

    /** The same order as {@link #getCurrentOrder()}. */
    public NOrderInfo getCurrent() {
        return current;
    }

    public void setCurrent(NOrderInfo order) {
        current = order;
    }

    public void updateStatus(String oid, int status) {
        NOrderInfo order = getOrderByOid(oid);
        if (order != null) {
            order.mStatus = status;
        }
    }

    public void setSerialOid(String childOid, String serialOid) {
        NOrderInfo order = getOrderByOid(childOid);
        if (order != null) {
            order.mSerialOid = serialOid;
        }
    }

    public void setFinishedDel(String oid, boolean finishedDel) {
        NOrderInfo order = getOrderByOid(oid);
        if (order != null) {
            order.mFinishedDel = finishedDel;
        }
    }

    /** Drops every order and the current one. */
    public void clear() {
        orders.clear();
        current = null;
    }
}
