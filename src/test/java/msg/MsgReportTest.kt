/*
 * Checks that an exposure report with null content records one event whose only attribute besides
 * source_type is the page.
 */
package msg

import com.didichuxing.omega.sdk.Omega
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MsgReportTest {

    @Test
    fun exposureLeavesOutNullContent() {
        Omega.clearEvents()
        MsgReport.report("home", null)
        val event = Omega.getEvents().single()
        assertEquals("hh_msg_item_sw", event.eventId)
        assertEquals(mapOf("page" to "home"), event.allAttrs - "source_type")
    }
}
