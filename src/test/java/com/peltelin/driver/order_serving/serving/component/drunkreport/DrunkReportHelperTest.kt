/*
 * Checks the drunk report calls of DrunkReportHelper and the wake reminder request. A report posts
 * answer_type, order_id and passenger_uid to /dDrunkReport and succeeds only on errno 0 with a
 * data object. An empty uid, a null order id or an empty answer type fails at once without a
 * request. Info while waiting for the passenger posts order_id to /dGetDrunkReportInfo, and the
 * reminder posts it to /dDrunkReminder.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport

import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult
import com.peltelin.driver.order_serving.serving.component.drunkwake.model.DrunkWakeBiz
import com.peltelin.driver.order_serving.serving.component.drunkwake.model.DrunkWakeInfo
import order.HostServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DrunkReportHelperTest {
    private val host = HostServer()
    private val heard = mutableListOf<String>()

    @After
    fun tearDown() = host.server.shutdown()

    /**
     * Form fields are sorted so the check ignores their order, e.g. a body of
     * passenger_uid=u1&order_id=o1&answer_type=1 reads
     * /dDrunkReport?answer_type=1&order_id=o1&passenger_uid=u1.
     */
    private fun sent() = host.take().let { it.path + "?" + it.body.readUtf8().split("&").sorted().joinToString("&") }

    /**
     * Gives the actions of all intents broadcast from the application, as Robolectric records
     * them.
     */
    private fun broadcasts() = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.map { it.action }

    private val report = object : DrunkReportHelper.TripInfoPageReportCallback() {
        override fun onSuccess(info: DrunkReportResult.Data) {
            // Calling the parent first keeps the callback's own success handling in play before
            // the call is recorded.
            super.onSuccess(info)
            heard.add("success")
        }

        override fun onFailure() {
            heard.add("failure")
        }
    }

    @Test
    fun reportsSucceedOnErrno0WithDataAndBroadcastFromTheTripInfoPage() {
        host.answer("""{"errno":0,"data":{}}""")
        DrunkReportHelper.reportFromTripInfoPage("o1", "u1", "1", report)
        assertEquals("/dDrunkReport?answer_type=1&order_id=o1&passenger_uid=u1", sent())
        host.await { heard.isNotEmpty() }
        assertEquals(listOf("com.didi.sdk.business.api.action.drunk_report_succeed"), broadcasts())

        // errno 2 with data, and then errno 0 without data, both end in onFailure.
        host.answer("""{"errno":2,"data":{}}""")
        DrunkReportHelper.report("o1", "u1", "1", report)
        host.answer("""{"errno":0}""")
        DrunkReportHelper.report("o1", "u1", "1", report)
        // Waiting for both network answers before the invalid calls keeps the order of heard
        // fixed.
        host.await { heard.size == 3 }
        DrunkReportHelper.report("o1", "", "1", report)
        DrunkReportHelper.report(null, "u1", "1", report)
        DrunkReportHelper.reportFromTripInfoPage("o1", "u1", "", report)
        assertEquals(listOf("success", "failure", "failure", "failure", "failure", "failure"), heard)
        // The three invalid calls sent nothing, so only the three earlier reports reached the
        // server.
        assertEquals(3, host.server.requestCount)
        // Only the one successful report broadcast; the failures added none.
        assertEquals(1, broadcasts().size)
    }

    @Test
    fun infoWhileWaitingAndTheWakeReminderAreAsked() {
        val info = object : DrunkReportHelper.RequestReportInfoCallback {
            override fun onSuccess(info: DrunkReportInfo.Data) { heard.add("info") }
            override fun onFailure() { heard.add("no info") }
        }
        host.answer("""{"errno":0,"data":{}}""")
        DrunkReportHelper.requestWhenWaitPassenger("o1", info)
        assertEquals("/dGetDrunkReportInfo?order_id=o1", sent())
        host.await { heard.size == 1 }
        // An empty HTTP 500 answer turns into onFailure.
        host.answer("", 500)
        DrunkReportHelper.requestWhenWaitPassenger("o1", info)
        host.take()
        host.await { heard.size == 2 }
        assertEquals(listOf("info", "no info"), heard)

        // Unlike a report, an errno-0 answer without data still reaches onReceiveResponse.
        host.answer("""{"errno":0}""")
        DrunkWakeBiz.requestDrunkWakeInfo("o1", object : NetRequestCallback<DrunkWakeInfo> {
            override fun onReceiveResponse(id: String?, response: DrunkWakeInfo?) { heard.add("wake") }
            override fun onReceiveError(id: String?, response: BaseNetResponse?) {}
        })
        assertEquals("/dDrunkReminder?order_id=o1", sent())
        host.await { heard.size == 3 }
        assertEquals("wake", heard[2])
    }
}
