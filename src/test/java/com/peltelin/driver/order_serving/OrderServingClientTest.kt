/*
 * Checks OrderServingClient against the shared OrderCache and a local HostServer. It covers how
 * the current order is resolved or found missing, how the daemon state clears the cache, which
 * serving controller is attached for an order, and which requests and dialogs follow. Orders are
 * placed with ServingKit.order. tearDown shuts the server down, clears the cache and resets
 * location reporting, so tests do not see each other's state.
 */
package com.peltelin.driver.order_serving

import android.content.Intent
import com.didi.sdk.business.api.DaemonStateHelper
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel
import com.didi.sdk.business.core.locationreport.*
import com.peltelin.driver.order_serving.carpool.model.NRoutePlanData
import com.peltelin.driver.order_serving.carpool.servingcontroller.CarpoolServingController
import com.peltelin.driver.order_serving.carpool.util.RoutePlanUtil
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.ordercache.*
import com.peltelin.driver.order_serving.serving.servingcontroller.impl.NormalServingController
import com.peltelin.driver.order_serving.serving.util.ArrivedInterceptUtil
import order.HostServer
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrderServingClientTest {
    private val host = HostServer()
    private val cache = OrderCache.getInstance()

    @After
    fun tearDown() {
        host.server.shutdown()
        ServingKit.order(null)
        LocationReportTest.reset()
    }

    /**
     * Builds an intent carrying the order id under params_oid, the key the client reads.
     */
    private fun intent(oid: String?) = Intent().putExtra("params_oid", oid)

    /** Tells DriverInfoService's listeners the daemon state, as the host would. */
    @Suppress("UNCHECKED_CAST")
    private fun daemonState(daemon: Boolean) = (DriverInfoService::class.java.getDeclaredField("listeners")
        .apply { isAccessible = true }.get(DriverInfoService.getInstance()) as List<DaemonStateHelper.DaemonStateListener>)
        .forEach { it.onDaemonStateChanged(daemon) }

    @Test
    fun noOrderThrowsOrAnswersNull_daemonOffClearsTheCache() {
        ServingKit.order(null)
        // With no current order, getCurrentServingOrder throws and getCurrentOrderId answers null.
        // reportLocation also throws, and endCharge with nulls returns without the host receiving
        // any request.
        assertThrows(OrderNULLException::class.java) { OrderServingClient.getCurrentServingOrder() }
        assertNull(OrderServingClient.getCurrentOrderId())
        assertThrows(Exception::class.java) { OrderServingClient().reportLocation(intent("o9")) }
        OrderServingClient.endCharge(null, null, null)
        assertEquals(0, host.server.requestCount)

        assertFalse(OrderServingClient.isDaemonService())
        OrderServingClient.setDaemonService(true)
        ServingKit.order("o1")
        daemonState(true)
        assertEquals("o1 true", "${OrderServingClient.getCurrentServingOrder().mOrderId} ${OrderServingClient.isDaemonService()}")
        // Switching the daemon state off resets the flag and empties both the order map and the
        // current order.
        daemonState(false)
        assertFalse(OrderServingClient.isDaemonService())
        assertTrue(cache.orders.isEmpty() && cache.current == null)
    }

    @Test
    fun theIntentsOrderBecomesCurrent_clearingStopsTheReport() {
        // o2 is cached but not current, while o1 is current. Without an intent, resolveOrderInfo
        // returns o1; an intent naming o2 makes o2 the current order.
        ServingKit.order("o2", current = false)
        cache.current = NOrderInfo().apply { mOrderId = "o1" }
        val client = OrderServingClient()
        assertEquals("o1", client.resolveOrderInfo(null).mOrderId)
        assertEquals("o2", client.resolveOrderInfo(intent("o2")).mOrderId)
        assertEquals("o2", OrderServingClient.getCurrentOrderId())

        // After a report for o2, clearCurrentOrder drops the current order from the cache and from
        // the location collector, whose last status becomes off duty.
        client.reportLocation(intent("o2"))
        client.clearCurrentOrder()
        assertTrue(cache.current == null && CollectLocationInfoManager.getInstance().currentOrder == null)
        assertEquals(CollectLocationInfoManager.STATUS_OFF_DUTY, CollectLocationInfoManager.lastStatus)
    }

    @Test
    fun theControllerByOrderKindAndTheCurrentOrdersServingPaths() {
        val activity = ServingKit.activity()
        val client = OrderServingClient()
        // Without an intent no controller is attached.
        client.attachServingController(null, activity)
        assertNull(client.servingController)
        ServingKit.order("o1", current = false)
        client.resolveOrderInfo(intent("o1"))
        // The general intercept dialog stored on the order is shown once the host idles after
        // attaching.
        cache.current.generalInterceptData = InterceptModel().apply { currentData = DialogInfo().apply { title = "notice" } }
        client.attachServingController(intent("o1"), activity)
        // An ordinary order gets NormalServingController; setting mCarpool to 1 makes the next
        // attach choose CarpoolServingController.
        assertEquals(NormalServingController::class.java, client.servingController.javaClass)
        host.idle()
        assertEquals("notice", ServingKit.dialogTitle(activity))
        cache.current.mCarpool = 1
        client.attachServingController(intent("o1"), activity)
        assertTrue(client.servingController is CarpoolServingController)

        // The reply is set up before the call that sends the request. applyArrivedAppoint posts
        // oid=o1 and shows the returned dialog title.
        host.answer("""{"errno":0,"data":{"currentData":{"title":"arrived"}}}""")
        ArrivedInterceptUtil.applyArrivedAppoint()
        assertEquals("oid=o1", host.take().body.readUtf8())
        host.await { ServingKit.dialogTitle(activity) == "arrived" }
        assertEquals("arrived", ServingKit.dialogTitle(activity))
        // Each route_list entry of the route plan reply reaches the listener; here that is one
        // entry with oid o1.
        host.answer("""{"errno":0,"data":{"route_list":[{"oid":"o1"}]}}""")
        val heard = mutableListOf<String?>()
        RoutePlanUtil().startRoutePlan(activity, "t1", object : RoutePlanUtil.RoutePlanListener {
            override fun onRouteListReceived(list: MutableList<NRoutePlanData>?) = list!!.forEach { heard += it.oid }
        })
        host.await { heard.isNotEmpty() }
        assertEquals(listOf("o1"), heard)
    }
}
