/*
 * Checks that OmegaUtils.track adds fields of the order held in OrderStore to an event's
 * attributes, and adds nothing when no order is stored. tearDown clears the stored params so the
 * next test starts without an order.
 */
package com.kf.universal.base.omega

import com.didichuxing.omega.sdk.Omega
import com.kf.universal.open.param.UniversalPayParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class OmegaUtilsTest {
    @After
    fun tearDown() = OrderStore.INSTANCE.setPayParams(null)

    private fun track(): Map<String, Any?> {
        Omega.clearEvents()
        OmegaUtils.track("kf_pay_payIt_ck", hashMapOf<String, Any>("k" to "v"))
        return Omega.getEvents().single().also { assertEquals("kf_pay_payIt_ck", it.eventId) }.allAttrs
    }

    @Test
    fun orderParamsJoinTheEventAndPrepayIsSourceOne() {
        assertEquals(mapOf("k" to "v"), track())
        OrderStore.INSTANCE.payParams = UniversalPayParams().apply {
            bid = 260; oid = "o1"; orderStatus = 2; carLevel = 600; isPrepay = true; source = 2
        }
        // The order was stored with source 2 and isPrepay true, yet the event carries source 1.
        assertEquals(mapOf("k" to "v", "business_id" to 260, "order_id" to "o1", "order_status" to 2,
            "carlevel" to 600, "source" to 1), track())
    }
}
