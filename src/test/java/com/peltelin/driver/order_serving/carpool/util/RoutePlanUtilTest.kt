/*
 * Checks how RoutePlanUtil fetches a route plan for a travel id and decides whether to keep it. An
 * answer is cached statically and handed to the listener only when it has errno 0 and its route
 * list carries the id of the order set through ServingKit. Any other answer raises a failure
 * dialog whose button fetches again. An empty travel id sends nothing, and an answer that comes
 * after TimeOutUtil.TIME_OUT is dropped without a dialog.
 */
package com.peltelin.driver.order_serving.carpool.util

import android.os.Looper
import com.peltelin.driver.order_serving.ServingKit
import com.peltelin.driver.order_serving.carpool.model.NRoutePlanData
import order.HostServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RoutePlanUtilTest {
    private val host = HostServer()
    /**
     * Each listener call is stored as its list's order ids, or null for a null list, so whole call
     * sequences can be compared.
     */
    private val heard = mutableListOf<List<String>?>()
    private val listener = object : RoutePlanUtil.RoutePlanListener {
        override fun onRouteListReceived(list: MutableList<NRoutePlanData>?) {
            heard.add(list?.map { it.oid })
        }
    }

    @After
    fun tearDown() {
        host.server.shutdown()
        ServingKit.order(null)
    }

    /**
     * For example route("o1", 1) yields an errno-1 answer whose one-entry route list holds oid o1.
     */
    private fun route(oid: String, errno: Int = 0) = """{"errno":$errno,"data":{"route_list":[{"oid":"$oid"}]}}"""

    @Test
    fun aListOfACachedOrderIsKeptAndHeard_elseTheRetryDialogFetchesAgain() {
        val activity = ServingKit.activity()
        ServingKit.order("o1", current = false)
        host.answer(route("o2"))
        RoutePlanUtil().startRoutePlan(activity, "t1", listener)
        val request = host.take()
        assertEquals("/dQueryRoutePlanning" to "travel_id=t1", request.path to request.body.readUtf8())
        // The route list holds o2 while the order is o1, so the failure dialog appears and the
        // listener is not called.
        host.await { ServingKit.dialogTitle(activity) != null }
        assertEquals("路线规划获取失败", ServingKit.dialogTitle(activity))

        // Each pair is a body and an HTTP status: the right order with errno 1, errno 0 with an
        // empty list, and an empty 500. Each must bring the dialog back after a retry.
        for ((answer, code) in listOf(route("o1", errno = 1) to 200, """{"errno":0,"data":{"route_list":[]}}""" to 200, "" to 500)) {
            host.answer(answer, code)
            ServingKit.clickButton(activity)
            host.idle()
            // Taking the retried request here keeps the next iteration from reading a stale one.
            host.take()
            host.await { ServingKit.dialogTitle(activity) != null }
            assertEquals("retry after $answer", "路线规划获取失败", ServingKit.dialogTitle(activity))
        }
        host.answer(route("o1"))
        ServingKit.clickButton(activity)
        host.await { heard.isNotEmpty() }
        assertEquals(listOf(listOf("o1")), heard)
        assertEquals("o1", RoutePlanUtil.getCachedRouteList()!![0].oid)
        assertNull(ServingKit.dialogTitle(activity))
    }

    @Test
    fun aLateAnswerIsDroppedAndAnEmptyIdAsksNothing() {
        val activity = ServingKit.activity()
        ServingKit.order("o1")
        RoutePlanUtil.setRouteList(null)
        RoutePlanUtil().startRoutePlan(activity, "", listener)
        assertEquals(0, host.server.requestCount)

        // The body is held back one second so it lands after the timeout below.
        host.server.enqueue(okhttp3.mockwebserver.MockResponse().setBody(route("o1")).setBodyDelay(1, java.util.concurrent.TimeUnit.SECONDS))
        RoutePlanUtil().startRoutePlan(activity, "t1", listener)
        // Advancing the main looper by TIME_OUT milliseconds fires the timeout while the body is
        // still delayed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TimeOutUtil.TIME_OUT))
        host.take()
        // Sleeping 1500 ms outlasts the one-second delay, so the late answer has really come in
        // before the checks show it was dropped.
        Thread.sleep(1500)
        host.idle()
        assertEquals(emptyList<Any>(), heard)
        assertNull(RoutePlanUtil.getCachedRouteList())
        assertNull(ServingKit.dialogTitle(activity))
    }
}
