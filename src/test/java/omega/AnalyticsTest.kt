/*
 * Checks that analytics events carry source_type 2 from application start. It reads the report
 * SDK's provider by reflection to confirm the app's package name, then checks the exact attributes
 * of the dock-switch and screenshot-share events and of events sent through ReportSdk. The second
 * test covers ApolloReporter: a log becomes apollo_log with its map merged in, an error with a tag
 * becomes apollo_error keyed by that tag, and an error without a tag sends nothing.
 */
package omega

import com.didi.sdk.business.api.ReportSdk
import com.didi.sdk.business.api.ServiceConfig
import com.didichuxing.apollo.sdk.log.ApolloErrorLog
import com.didichuxing.apollo.sdk.log.ApolloLog
import com.didichuxing.omega.sdk.Omega
import cysanix.DockTracker
import dorbenex.ApolloReporter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import share.ScreenshotTrack

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {

    /**
     * Clearing the events before each test lets last() and the size checks see only that test's
     * events.
     */
    @Before
    fun clear() = Omega.clearEvents()

    /**
     * Pairs the newest event's id with all of its attributes, including the common ones.
     */
    private fun last() = Omega.getEvents().last().let { it.eventId to it.allAttrs }

    /**
     * Reads a private field by name through reflection, whatever its visibility.
     */
    private fun field(owner: Any, name: String) = owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)

    @Test
    fun eventsFromTheStartCarryTheSourceType() {
        // onCreate ran OmegaInitializer.setup
        val provider = field(field(ReportSdk.getInstance(), "config")!!, "provider") as ServiceConfig.Provider
        assertEquals(RuntimeEnvironment.getApplication().packageName, provider.packageName)
        DockTracker.trackDockSwitch("home", "busy", "x")
        assertEquals("hh_dri_dock_sw" to mapOf("page" to "home", "dock_status" to "busy",
            "dock_status_sub" to "x", "source_type" to 2), last())
        ScreenshotTrack.trackWechatClick(null)
        // A null argument still produces a page attribute, with a null value.
        assertEquals("kf_screenshot_share_wechat_ck" to mapOf("source_type" to 2, "page" to null), last())
        ReportSdk.getInstance().report("r")
        ReportSdk.getInstance().sendEvent("s", mapOf("k" to 1))
        // The report and sendEvent events are checked only for source_type, together with every
        // earlier event.
        assertTrue(Omega.getEvents().all { it.allAttrs["source_type"] == 2 })
    }

    @Test
    fun apolloLogHookReportsLogsAndTaggedErrors() {
        ApolloReporter.reportLog(ApolloLog(mapOf("a" to 1)))
        // The log's own map entries sit next to source_type in the event attributes.
        assertEquals("apollo_log" to mapOf("source_type" to 2, "a" to 1), last())
        ApolloReporter.reportError(ApolloErrorLog("t", "m"))
        assertEquals("apollo_error" to mapOf("source_type" to 2, "t" to "m"), last())
        ApolloReporter.reportError(ApolloErrorLog(null, "m"))
        // The error with a null tag added no event, so the count stays at the two sent before it.
        assertEquals(2, Omega.getEvents().size)
    }
}
