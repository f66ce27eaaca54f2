package serving;

import com.didi.sdk.business.api.ServingApi;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;

/**
 * The serving state as the location report reads it: the order in service is the order cache's
 * current one.
 */
public final class ServingManager {
    private static final ServingManager INSTANCE = new ServingManager();

    private final ServingApi.Info info = () -> OrderCache.getInstance().getCurrent();

    public static ServingManager getInstance() {
        return INSTANCE;
    }

    public ServingApi.Info getServingInfo() {
        return info;
    }
}
