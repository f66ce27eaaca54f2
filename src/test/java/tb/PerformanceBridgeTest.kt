/*
 * Runs PerformanceBridge and WhiteCheckInterface under Robolectric against one FusionRuntimeInfo
 * and one FusionSettingSupervisor, whose state the tests set by hand. sendPerformance takes a page
 * timing JSON and a paint-entry list. From them it fills spans on the runtime info and records one
 * performance event through Omega. getOffMode and getPreloadHitResult read the offline URL set,
 * the hit count and the file cache results. The white check must run only after a delay that
 * follows DOM content loaded.
 */
package tb

import android.app.Activity
import android.os.Looper
import com.didi.onehybrid.container.FusionWebView
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import com.didi.onehybrid.util.WhiteCheckUtil
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.Omega
import fusion.FUSION_WEB_PERFORMANCE_EVENT
import fusion.WHITE_CHECKER
import lb.FusionSettingSupervisor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PerformanceBridgeTest {
    private val info = FusionRuntimeInfo()
    private val supervisor = FusionSettingSupervisor()
    /**
     * The bridge is given the same info and supervisor objects the tests change, and its answers
     * follow those changes.
     */
    private val bridge = PerformanceBridge(info, supervisor)
    private val url = "https://h5.test/p"

    @Test
    fun sendPerformanceFillsSpansAndReportsMalformedReportsNothing() {
        Omega.clearEvents()
        supervisor.offlineUrls.add(url)
        info.hitCount.set(2)
        info.extraParams["scene"] = "pay"
        val timing = """{"navigationStart":1000,"fetchStart":1010,"domainLookupStart":1030,"domInteractive":1200,
            "domContentLoadedEventStart":1250,"domContentLoadedEventEnd":1260}"""
        bridge.sendPerformance(url, timing, """[{"startTime":120}]""", 1000)
        // Spans are measured from navigationStart: domainLookupStart 1030 - 1000 = 30, and
        // domContentLoadedEventStart 1250 - 1000 = 250.
        assertEquals(30L, info.renderInfo.navigationToDomainLookup)
        assertEquals(250L, info.renderInfo.navigationToDomContentLoaded)
        val attrs = Omega.getEvents().single { it.eventId == FUSION_WEB_PERFORMANCE_EVENT }.allAttrs
        // The event carries the first paint entry's startTime 120 as fcp_t and is_offline 1,
        // because the URL is in the offline set. It also holds the hit count, the time origin
        // passed in, the URL, the extra params copied in, and raw timing fields such as
        // domainLookupStart.
        assertEquals(listOf(120L, 1, 2, 1000L, url, "pay", 1030),
            listOf("fcp_t", "is_offline", "hit_count", "timeOrigin", "url", "scene", "domainLookupStart").map { attrs[it] })
        // The report consumes the extra params, leaving the map empty.
        assertTrue(info.extraParams.isEmpty())
        Omega.clearEvents()
        // Timing that is not valid JSON records no event.
        bridge.sendPerformance(url, "{not json", "[]", 0)
        assertTrue(Omega.getEvents().isEmpty())
    }

    @Test
    fun offModeAndPreloadHitResult() {
        // Nothing is offline yet, so the mode starts at 0.
        assertEquals(0, bridge.getOffMode())
        info.renderInfo.url = url
        supervisor.offlineUrls.add(url)
        // With the rendered URL in the offline set and no hits the mode is 2; one hit turns it to
        // 1.
        assertEquals(2, bridge.getOffMode())
        info.hitCount.set(1)
        assertEquals(1, bridge.getOffMode())
        info.fileCacheRes.add(mapOf("url" to url))
        // File cache results are reported only once the fusion_preloader_enable_cache_statistics
        // toggle allows it; before that the answer is an empty JSON array.
        assertEquals("[]", bridge.getPreloadHitResult())
        Apollo.setToggle("fusion_preloader_enable_cache_statistics", """{"allow": true, "params": {"cache_hit": 1}}""")
        assertEquals("""[{"url":"$url"}]""", bridge.getPreloadHitResult())
    }

    @Test
    fun whiteCheckRunsASecondAfterDomContentLoaded() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = FusionWebView(activity)
        activity.setContentView(view)
        val checker = WhiteCheckUtil()
        view.loadUrl(url)
        view.setExtraData(WHITE_CHECKER, checker)
        WhiteCheckInterface(view, info).onDomContentLoaded()
        // After idling the main looper and waiting 300 ms the check must still not have run, so it
        // is posted with a delay.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(300)
        assertTrue(checker.checks.isEmpty())
        val end = System.currentTimeMillis() + 3000
        // Polls for up to three seconds; the check records the DOM_CONTENT_LOADED stage together
        // with the loaded URL.
        while (checker.checks.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(listOf("DOM_CONTENT_LOADED $url"), checker.checks)
    }
}
