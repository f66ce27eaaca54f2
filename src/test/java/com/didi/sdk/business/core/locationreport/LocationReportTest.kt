/*
 * Drives the location uploads of CollectLocationInfoManager through a HostServer and the main
 * looper, reading each upload back as a decoded form map. The first test follows one timer through
 * going online, an order being served, the order ending and going offline, checking biz_status,
 * gps_source, state and oid. The second shows that FilterOrderManager asks filters in order and
 * stops at the first match. The third covers the assistant alarm and its forced and basic uploads.
 * reset(), which other tests also use, clears the timer, interval and order and sets the service
 * offline.
 */
package com.didi.sdk.business.core.locationreport

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.didi.sdk.business.api.LocationFixture
import com.didi.sdk.business.core.broadorder.api.FilterListener
import com.didi.sdk.business.core.broadorder.api.model.*
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider.EndOffParams
import com.didi.sdk.business.core.locationreport.api.LocationReportBusinessService
import com.peltelin.driver.order_serving.OrderServingClient
import com.peltelin.driver.order_serving.ServingKit
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import order.HostServer
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.net.URLDecoder
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LocationReportTest {
    private val host = HostServer()
    private val manager = CollectLocationInfoManager.getInstance()

    companion object {
        /** No timer, no order, offline. */
        @JvmStatic
        fun reset() {
            // Cancels a running timer if there is one and zeroes the stored interval, so it cannot
            // match the next interval that is set.
            val manager = CollectLocationInfoManager.getInstance()
            manager.timer?.cancel()
            manager.lastCountdownInterval = 0
            manager.currentOrder = null
            OnlineStateBusinessService.getInstance().setOnline(false)
        }
    }

    @Before
    fun setUp() = reset()

    @After
    fun tearDown() {
        reset()
        host.server.shutdown()
        LocationFixture.fix(null, null)
        ServingKit.order(null)
    }

    /** The form of the next upload, after the main looper ran for ms. */
    private fun upload(ms: Long): Map<String, String> {
        // The answer is queued before idling, so an upload fired during the idle gets a response.
        host.answer("""{"errno":0}""")
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)
        // Splits the form body on & and URL-decodes each value.
        return host.take().body.readUtf8().split("&").associate {
            it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
        }
    }

    /**
     * A missing key prints as "null", as oid does before any order exists.
     */
    private fun Map<String, String>.summary() = listOf("biz_status", "gps_source", "state", "oid").joinToString(" ") { "${get(it)}" }

    @Test
    fun eachTickUploadsTheCollectInfo_theSameIntervalKeepsTheTimer_aFixRestartsIt() {
        OnlineStateBusinessService.getInstance().setOnline(true)
        LocationReportBusinessService.getInstance().setReportInterval(9999)
        val first = upload(0)
        // Online with interval 9999 gives biz_status 2, gps_source 2, state 9999 and no oid.
        assertEquals("HH_ACTION_UPLOAD_COLLECT_INFO 2 2 9999 null", first["action"] + " " + first.summary())

        ServingKit.order("o1", NOrderInfo.STATUS_PICKED_UP, current = false)
        val timer = manager.timer
        // Reporting for the served order while the interval is unchanged keeps the same timer
        // object.
        OrderServingClient().reportLocation(Intent().putExtra("params_oid", "o1"))
        assertEquals(1, CollectLocationInfoManager.lastStatus)
        assertSame(timer, manager.timer)
        LocationFixture.fix(30.5, 104.25)
        val served = upload(0)
        // A picked-up order gives biz_status 4, gps_source 1, state 1 and oid o1, and the fixed
        // position is sent as lat and lng.
        assertEquals("4 1 1 o1 30.5 104.25", served.summary() + " " + served["lat"] + " " + served["lng"])
        val ended = listOf(NOrderInfo.STATUS_CANCELED, NOrderInfo.STATUS_COMPLETED, NOrderInfo.STATUS_ARRIVED).map {
            OrderServingClient.updateOrderStatus("o1", it)
            OrderServingClient().reportLocation(Intent().putExtra("params_oid", "o1"))
            // Each status is reported, then the looper runs 3 s to the next upload: canceled and
            // completed give 3, and arrived gives 5.
            upload(3000)["biz_status"]
        }
        assertEquals(listOf("3", "3", "5"), ended)

        OnlineStateBusinessService.getInstance().endOff(EndOffParams.create())
        // After endOff the upload shows biz_status 1, gps_source 1, state 10000, and oid still o1,
        // and the timer keeps running.
        assertEquals("1 1 10000 o1", upload(3000).summary())
        assertTrue(manager.timer.isRunning())
    }

    private fun filter(name: String, match: Boolean, asked: MutableList<String>) = object : FilterListener {
        // Records each name asked and then returns match; add on a mutable list returns true, so
        // match alone decides the result.
        override fun matches(order: BroadOrderI) = asked.add(name) && match
        override fun getReportType() = FilterListener.ReportType { 2 }
        override fun getReportModel() = object : FilterReportModelI {
            override fun toString() = name
        }
    }

    @Test
    fun theFirstMatchingFilterReportsAndWins() {
        // The shared manager has no filters, so the test builds its own.
        assertTrue(manager.filterOrderManager.listeners.isEmpty())
        val filters = FilterOrderManager()
        val asked = mutableListOf<String>()
        listOf("a", "b", "c").forEach { filters.addListener(filter(it, it != "a", asked)) }
        val order = BroadOrder().apply { mOid = "o1" }
        // A null order is reported as true. For o1, "a" does not match and "b" does, so "c" is
        // never asked.
        assertTrue(filters.filterOrder(null))
        assertTrue(filters.filterOrder(order))
        assertEquals(listOf("a", "b"), asked)
        assertEquals("b", filters.getReportModel(FilterOrder()).toString())
        // A manager with no filters reports false.
        assertFalse(FilterOrderManager().filterOrder(order))
    }

    @Test
    fun theAssistantAlarmAndItsUploads() {
        val app = RuntimeEnvironment.getApplication()
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        AssistantReceiver.startAlarm()
        val alarm = alarms.peekNextScheduledAlarm()!!
        // The alarm repeats every 300000 ms and first fires 300000 ms from now.
        assertEquals(300000L to SystemClock.elapsedRealtime() + 300000, alarm.intervalMs to alarm.triggerAtMs)
        assertEquals("action.service.assistant", shadowOf(alarm.operation).savedIntent.action)

        AssistantReceiver.stopAll()
        assertNull(alarms.peekNextScheduledAlarm())
        // stopAll removes the alarm and sends two uploads, one with force true and one with force
        // false; comparing sets ignores their order.
        assertEquals(setOf("true", "false"), setOf(upload(0)["force"], upload(0)["force"]))

        AssistantReceiver.uploadBasicInfo()
        // One millisecond short of 300000 ms, the count is still the two uploads from stopAll; the
        // extra millisecond in upload(1) brings the basic upload.
        ShadowLooper.idleMainLooper(299999, TimeUnit.MILLISECONDS)
        assertEquals(2, host.server.requestCount)
        val basic = upload(1)
        assertEquals("HH_ACTION_UPLOAD_BASIC_COLLECT_INFO false", basic["action"] + " " + basic["force"])
    }
}
