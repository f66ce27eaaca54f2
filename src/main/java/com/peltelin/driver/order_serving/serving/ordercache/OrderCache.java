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
}
