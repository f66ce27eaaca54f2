/*
 * Checks that the order-selector card-show and refresh-click events are recorded in call order
 * with exactly the given attributes, the fixed page value and source_type 2; the refresh event
 * carries only source_type.
 */
package orderselector

import com.didichuxing.omega.sdk.Omega
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrderSelectorTrackerTest {

    @Test
    fun cardShowAndRefreshEvents() {
        // Clearing first means the list holds only the two events sent below.
        Omega.clearEvents()
        OrderSelectorTracker.trackCardShow("s", "o", 2)
        OrderSelectorTracker.trackRefreshClick()
        assertEquals(
            listOf(
                "hh_choose_order_card_sw" to mapOf("session_id" to "s", "order_id" to "o", "module" to 2, "page" to "选单大厅", "source_type" to 2),
                "hh_choose_order_refresh_ck" to mapOf("source_type" to 2)
            ),
            Omega.getEvents().map { it.eventId to it.allAttrs })
    }
}
