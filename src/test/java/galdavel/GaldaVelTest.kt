/*
 * Checks GaldaVel's logger selection, that log messages reach the logger that is set, and that
 * report sends one event.
 */
package galdavel

import com.didichuxing.omega.sdk.Omega
import com.didichuxing.pkg.download.log.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GaldaVelTest {

    @Test
    fun logsReachTheLoggerAndReportsAreSent() {
        // null installs a default logger rather than leaving none.
        GaldaVel.setLoggerOrDefault(null)
        assertNotNull(GaldaVel.logger)
        // Logging with a throwable through the default logger must not throw.
        GaldaVel.log("quiet", RuntimeException())

        val heard = mutableListOf<String>()
        GaldaVel.setLoggerOrDefault(object : Logger {
            override fun log(msg: String, throwable: Throwable?) {
                heard += msg
            }
        })
        // log without a throwable reaches the installed logger with the message alone.
        GaldaVel.log("m")
        assertEquals(listOf("m"), heard)

        Omega.clearEvents()
        GaldaVel.report("r")
        val event = Omega.getEvents().single()
        assertEquals(Event.EVENT_ID, event.eventId)
        // report sends type 2 with the text as log, plus source_type 2.
        assertEquals(mapOf("type" to 2, "log" to "r", "source_type" to 2), event.allAttrs)
    }
}
