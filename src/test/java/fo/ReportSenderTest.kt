/*
 * Checks that ReportSender's two events are recorded with their ids and attributes, each one
 * carrying a source_type of 2.
 */
package fo

import com.didichuxing.omega.sdk.Omega
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReportSenderTest {

    @Test
    fun kickoffAndLoginEvents() {
        // Events from earlier tests are cleared, so the list holds only these two, in the order
        // they were called.
        Omega.clearEvents()
        ReportSender.techKickoffReport(3, "p")
        ReportSender.driverLoginEn()
        assertEquals(
            listOf(
                "tech_kickoff_report" to mapOf("scene" to 3, "params" to "p", "source_type" to 2),
                "hh_driver_login_en" to mapOf("source_type" to 2)
            ),
            Omega.getEvents().map { it.eventId to it.allAttrs })
    }
}
