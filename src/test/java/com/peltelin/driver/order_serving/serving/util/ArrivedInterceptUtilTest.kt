/*
 * Checks ArrivedInterceptUtil.applyArrivedAppoint, which posts the current order's oid to
 * /dApplyArrived. Nothing is sent when there is no order or the order is already at
 * STATUS_ARRIVED. An errno-0 answer shows currentData as a dialog, and a button with schemeType 19
 * opens nextData. A non-zero errno toasts errmsg, and an HTTP 500 shows neither a toast nor a
 * dialog.
 */
package com.peltelin.driver.order_serving.serving.util

import com.peltelin.driver.order_serving.ServingKit
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import order.HostServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ArrivedInterceptUtilTest {
    private val host = HostServer()

    @After
    fun tearDown() {
        host.server.shutdown()
        ServingKit.order(null)
    }

    /**
     * Builds one-button dialog JSON in which stage becomes schemeType, so dialog("first", 19) is a
     * dialog whose click leads on to the next one.
     */
    private fun dialog(title: String, stage: Int) = """{"title":"$title","button":[{"text":"ok","type":1,"schemeType":$stage}]}"""

    @Test
    fun theInterceptIsShownAndStage19ShowsTheNextData() {
        val activity = ServingKit.activity()
        ServingKit.order("o1")
        host.answer("""{"errno":0,"data":{"currentData":${dialog("first", 19)},"nextData":${dialog("next", 0)}}}""")
        ArrivedInterceptUtil.applyArrivedAppoint()
        val request = host.take()
        assertEquals("/dApplyArrived" to "oid=o1", request.path to request.body.readUtf8())
        host.await { ServingKit.dialogTitle(activity) != null }
        assertEquals("first", ServingKit.dialogTitle(activity))
        ServingKit.clickButton(activity)
        host.idle()
        assertEquals("next", ServingKit.dialogTitle(activity))
        // The next dialog's schemeType is 0, so its click closes it.
        ServingKit.clickButton(activity)
        host.idle()
        assertEquals(null, ServingKit.dialogTitle(activity))
    }

    @Test
    fun failuresToastOrLogAndIneligibleOrdersAskNothing() {
        val activity = ServingKit.activity()
        ServingKit.order(null)
        ArrivedInterceptUtil.applyArrivedAppoint()
        ServingKit.order("o1", status = NOrderInfo.STATUS_ARRIVED)
        ArrivedInterceptUtil.applyArrivedAppoint()
        assertEquals(0, host.server.requestCount)

        ServingKit.order("o1")
        // Even with currentData present, errno 3 shows only the errmsg toast.
        host.answer("""{"errno":3,"errmsg":"too far","data":{"currentData":${dialog("first", 19)}}}""")
        ArrivedInterceptUtil.applyArrivedAppoint()
        host.await { ShadowToast.shownToastCount() > 0 }
        assertEquals("too far", ShadowToast.getTextOfLatestToast())
        host.answer("", 500)
        ArrivedInterceptUtil.applyArrivedAppoint()
        // The errno-3 request was never taken, so two takes drain it and the 500 one.
        host.take(); host.take()
        Thread.sleep(500); host.idle()
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals(null, ServingKit.dialogTitle(activity))
    }
}
