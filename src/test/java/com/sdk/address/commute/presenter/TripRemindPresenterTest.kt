/*
 * Checks that the trip-reminder presenter sends commute changes to a MockWebServer and passes the
 * answers on to a recording view. Each view callback appends a short tag to calls, so the order of
 * callbacks can be compared as a list. The presenter is built lazily, after the server URL has
 * been written to the host preferences. The answer helper sends one request, waits for it to reach
 * the server and then waits for the view to react.
 */
package com.sdk.address.commute.presenter

import android.content.Context
import android.os.Looper
import com.didi.sdk.business.api.HostProvider
import com.sdk.address.util.TripMessageManager
import com.sdk.poibase.AddressParam
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TripRemindPresenterTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    private val calls = mutableListOf<String>()
    /**
     * Read by the view's isDestroyed; setting it to true makes the presenter ignore late answers.
     */
    private var destroyed = false

    private val view = object : TripRemindContract.View {
        override fun isDestroyed() = destroyed
        override fun showLoading(cancelable: Boolean) {}
        override fun hideLoading() { calls += "hide" }
        override fun setWorkTime(time: String) { calls += "work $time" }
        override fun setHomeTime(time: String) { calls += "home $time" }
        override fun setTripMessageTips(isOpen: Boolean) { calls += "tips $isOpen" }
        override fun showCommuteState(show: Boolean) { calls += "state $show" }
    }

    /**
     * Lazy so that BASE_URL points at this test's server before the presenter first reads it.
     */
    private val presenter by lazy {
        app.getSharedPreferences(HostProvider.PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putString(HostProvider.BASE_URL, server.url("/").toString()).commit()
        TripRemindPresenter(view, app, AddressParam<Any, Any>())
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Queues one response, clears calls and runs the action. Waits up to five seconds for the
     * request, then up to waitMs for a view callback. Returns "path body" so the request can be
     * checked as a single string.
     */
    private fun answer(response: MockResponse, waitMs: Long = 5000, call: () -> Unit): String {
        server.enqueue(response)
        calls.clear()
        call()
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        val end = System.currentTimeMillis() + waitMs
        while (calls.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // One more idle after the wait flushes callbacks posted in the same batch as the first,
        // such as work following hide.
        shadowOf(Looper.getMainLooper()).idle()
        return "${request.path} ${request.body.readUtf8()}"
    }

    /**
     * For example ok(0, ",\"x\":1") gives {"errno":0,"x":1}; errno 0 means success to the
     * presenter.
     */
    private fun ok(errno: Int, body: String = "") = MockResponse().setBody("""{"errno":$errno$body}""")

    @Test
    fun updatesSendTheNewTimeAndReportErrors() {
        val sent = answer(ok(0)) { presenter.updateWorkTime("08:00", "09:00") }
        // The new time is sent form-encoded, so 09:00 appears as 09%3A00.
        assertTrue(sent, sent.startsWith("/updateCommuteInfo") && sent.contains("toWorkTime=09%3A00"))
        assertEquals(listOf("hide", "work 09:00"), calls)

        answer(ok(1)) { presenter.updateHomeTime("18:00", "19:00") }
        // On errno 1 the view only hides loading and keeps its old time, and the generic error
        // message is shown as a toast.
        assertEquals(listOf("hide"), calls)
        assertEquals(app.getString(com.sdk.address.R.string.poi_one_address_error_message), ShadowToast.getTextOfLatestToast())

        // An unchanged time and an empty new time are both dropped before any request, so the
        // count stays at the two sent above.
        presenter.updateWorkTime("09:00", "09:00")
        presenter.updateWorkTime("09:00", "")
        assertEquals(2, server.requestCount)

        // With the server down the call fails at the network level; the loop waits until at least
        // two view calls are recorded before checking the network-error toast.
        server.shutdown()
        presenter.updateWorkTime("08:00", "10:00")
        val end = System.currentTimeMillis() + 5000
        while (calls.size < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(app.getString(com.sdk.address.R.string.poi_one_address_error_net), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun tripSwitchIsSavedOnlyAfterSuccess() {
        // The switch is stored in the prefs file named commuteKey under tripKey.
        val prefs = app.getSharedPreferences(TripMessageManager.commuteKey, Context.MODE_PRIVATE)
        // A refused answer (errno 1) must not write the switch locally.
        answer(ok(1)) { presenter.updateTripMessageTips(true) }
        assertFalse(prefs.contains(TripMessageManager.tripKey))
        answer(ok(0)) { presenter.updateTripMessageTips(true) }
        // Only after errno 0 is the switch stored, with true saved as 1.
        assertEquals(1, prefs.getInt(TripMessageManager.tripKey, 0))
        assertEquals(listOf("hide", "tips true"), calls)
    }

    @Test
    fun fetchFillsTheViewOrHidesTheSection() {
        // An empty toHomeTime skips setHomeTime, and isTripMessageTipsOpen 1 becomes tips true. A
        // fetch never calls hide.
        answer(ok(0, ""","commuteInfo":{"toWorkTime":"08:30","toHomeTime":"","isTripMessageTipsOpen":1}""")) {
            presenter.fetchCommuteInfo()
        }
        assertEquals(listOf("work 08:30", "tips true", "state true"), calls)
        // An HTTP 500 hides the commute section instead of filling it.
        answer(MockResponse().setResponseCode(500)) { presenter.fetchCommuteInfo() }
        assertEquals(listOf("state false"), calls)
    }

    @Test
    fun answersAfterTheViewIsDestroyedDoNothing() {
        destroyed = true
        // With the view destroyed no callbacks are expected, so a 500 ms wait is enough. Neither
        // the success nor the errno 1 answer may reach the view or show a toast.
        answer(ok(0), 500) { presenter.updateWorkTime("08:00", "09:00") }
        answer(ok(1), 500) { presenter.updateWorkTime("08:00", "09:00") }
        assertEquals(emptyList<String>(), calls)
        assertNull(ShadowToast.getTextOfLatestToast())
    }
}
