/*
 * Read and write access to stored orders and string values. It covers current, pending, last and
 * per-id orders, orders filtered by a status string, and token, scene id, preference and local
 * values.
 */
package sg;

import java.util.List;

import order.Order;

public interface ServingStore {

    Order getCurrentOrder();

    Order getOrder(String orderId);

    /**
     * The wildcard type lets callers read each element as an Order but not add Orders to the
     * returned list.
     */
    List<? extends Order> getOrders(String status);

    boolean containsKey(String key);

    Order getPendingOrder();

    Order getLastOrder();

    String getSceneId();

    String getValue(String orderId);

    String getPreference(String preference);

    String getLocalValue(String key);

    void putValue(String orderId, String key);

    String getStatus();

    String getToken();

    void setToken(String preference);

    String getOrderNo();
}
