/*
 * With no serving service behind it, ServingServiceImpl answers false or null, and release and
 * launch return without throwing. OrderServingState reports serving exactly while OrderCache holds
 * a current order.
 */
package sg;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;

import org.junit.Test;

public class ServingServiceImplTest {

    @Test
    public void withNoServingServiceRegisteredTheFacadeAnswersFalseAndNull() {
        ServingServiceImpl service = ServingServiceImpl.getInstance();
        assertNull(service.delegate);
        assertFalse(service.hasServing());
        assertFalse(service.isServingAvailable(null));
        assertNull(service.getServingInfo());
        assertNull(service.getServingManager());
        // No assertion follows: the test fails only if these calls throw.
        service.release();
        service.launch(null, ServingService.Type.TRAVEL);
    }

    @Test
    public void anOrderIsServingWhileTheCacheHasACurrentOne() {
        assertFalse(OrderServingState.getInstance().isOrderServing());
        OrderCache.getInstance().current = new NOrderInfo();
        assertTrue(OrderServingState.getInstance().isOrderServing());
        // Resets the shared cache, so other tests start with no current order.
        OrderCache.getInstance().current = null;
    }
}
