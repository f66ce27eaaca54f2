/*
 * Checks SFCChooseOrderViewModel's two requests against a local HostServer. A page request
 * publishes its data, clears `loading` and hides the loading dialog shown before it. A failing
 * page request clears the result and toasts errmsg. The pre-cancel request fills its own LiveData
 * and leaves the result untouched. Answers are queued before each request, and the test polls for
 * the LiveData because the answer is delivered on another thread.
 */
package com.didi.sdk.business.core.sfc.chooseorder.viewmodel

import com.didi.sdk.business.api.LoadingDialogHelper
import com.google.gson.JsonParser
import com.peltelin.driver.home.MainActivity
import kotlinx.coroutines.runBlocking
import o70.AppTracking
import order.HostServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SFCChooseOrderTest {
    private val host = HostServer()
    private val model = SFCChooseOrderViewModel()

    @After
    fun tearDown() = host.server.shutdown()

    @Test
    fun pageAndPreCancelInfo() {
        // Resets the tracking state that the requests report to, so earlier tests don't leak into
        // this one.
        AppTracking.reset()
        // The loading dialog needs a live activity to attach to.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Shown before the request, so the test can check that a finished page request hides it.
        LoadingDialogHelper.getInstance().showLoading()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        host.answer("""{"errno":0,"data":{"p":1}}""")
        runBlocking { model.getSfcChooseOrderPage("t1") }
        // Polls until the answer has been applied, since runBlocking returns before delivery.
        host.await { model.result.value != null }
        assertFalse(dialog.isShowing)
        assertEquals(JsonParser.parseString("""{"p":1}"""), model.result.value)
        assertEquals(false, model.loading.value)
        // The request sends travel_id as a form body.
        assertEquals("travel_id=t1", host.take().body.readUtf8())

        host.answer("""{"errno":7,"errmsg":"bad"}""")
        runBlocking { model.getSfcChooseOrderPage("t1") }
        // A nonzero errno sets the result back to null, and the poll waits for that.
        host.await { model.result.value == null }
        // The server's errmsg is what gets toasted.
        assertEquals("bad", ShadowToast.getTextOfLatestToast())

        host.answer("""{"errno":0,"data":{"tip":"c"}}""")
        runBlocking { model.getPreCancelTravelInfo("t1") }
        host.await { model.preCancelInfo.value != null }
        assertEquals(JsonParser.parseString("""{"tip":"c"}"""), model.preCancelInfo.value)
        // The pre-cancel request doesn't touch the page result, which is still null from the
        // failure.
        assertNull(model.result.value)
    }
}
