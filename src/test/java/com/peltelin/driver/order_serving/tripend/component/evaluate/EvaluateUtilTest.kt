/*
 * Checks that EvaluateUtil.reportOptionState tracks EVENT_EVALUATE_STATE with state 1 for option 1
 * and state 0 for another option, such as 5.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate

import com.didichuxing.omega.sdk.Omega
import com.peltelin.driver.order_serving.ServingOmegaUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EvaluateUtilTest {
    @Test
    fun option1ReportsOneAndOthersZero() {
        // Clearing earlier events leaves exactly these two calls to compare.
        Omega.clearEvents()
        EvaluateUtil.reportOptionState(1)
        EvaluateUtil.reportOptionState(5)
        assertEquals(listOf(ServingOmegaUtil.EVENT_EVALUATE_STATE to 1, ServingOmegaUtil.EVENT_EVALUATE_STATE to 0),
            Omega.getEvents().map { it.eventId to it.allAttrs["state"] })
    }
}
