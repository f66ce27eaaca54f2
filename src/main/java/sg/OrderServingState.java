package sg;

import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;

/**
 * Whether an order is in service: the order cache has a current order.
 */
public final class OrderServingState {
    private static final OrderServingState INSTANCE = new OrderServingState();

    public static OrderServingState getInstance() {
        return INSTANCE;
    }

    public boolean isOrderServing() {
        return OrderCache.getInstance().getCurrentOrder() != null;
    }
}
