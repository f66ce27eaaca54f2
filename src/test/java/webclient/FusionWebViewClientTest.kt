/*
 * Tests FusionWebViewClient against a FusionWebView that records in loads every URL passed to
 * loadUrl, including injected javascript: ones. The tests cover losing the render process, image
 * blocking and script injection on page start and finish, the cap on injection during progress,
 * and close-off URLs. Work the client posts to the main looper runs only when a test idles the
 * looper.
 */
package webclient

import android.app.Activity
import android.os.Looper
import cache.UrlParamsCache
import com.didi.onehybrid.FusionEngine
import com.didi.onehybrid.container.FusionWebView
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import com.didichuxing.omega.sdk.Omega
import container.WebContainerContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import wa.RenderGoneDetail
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FusionWebViewClientTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val loads = mutableListOf<String>()
    private val view = object : FusionWebView(activity) {
        override fun loadUrl(url: String) {
            loads += url
            super.loadUrl(url)
        }
    }
    private val context = WebContainerContext()
    private val info = FusionRuntimeInfo()
    private val client = FusionWebViewClient(context, info)

    init {
        // Attaching the view as content makes the activity its host, which the render-gone case
        // then finishes.
        activity.setContentView(view)
    }

    @Test
    fun renderGoneFinishesALiveActivityOnly() {
        Omega.clearEvents()
        val detail = RenderGoneDetail { "crashed" }
        assertTrue(client.onRenderProcessGone(view, detail))
        // With no view the call returns false. The recorded return_value attrs are 1, then 0.
        assertFalse(client.onRenderProcessGone(null, detail))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        assertEquals(listOf(1, 0), Omega.getEvents().filter { it.eventId == "tech_webview_crash" }.map { it.allAttrs["return_value"] })
    }

    @Test
    fun pageStartBlocksImagesAndInjectsMetricsFinishInjectsOnceAndReports() {
        context.setImageBlockEnabled(true)
        client.onPageStarted(view, "https://h5.test/a", null)
        assertTrue(view.settings.blockNetworkImage)
        // Page start makes one load, carrying the launch_state '-1' metrics script.
        assertTrue(loads.single().contains("window.FKMetrics.launch_state='-1';"))
        client.onPageFinished(view, "https://h5.test/a")
        // The second finish injects nothing more, so loads holds only the start injection and one
        // finish injection.
        client.onPageFinished(view, "https://h5.test/a")
        assertFalse(view.settings.blockNetworkImage)
        assertEquals(2, loads.size)
        // The performance report is a script sent after a delay of no more than 2000 ms, with the
        // page URL as its first argument.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        assertTrue(shadowOf(view).lastEvaluatedJavascript.startsWith("javascript:FKConfig.sendPerformance('https://h5.test/a',"))
        val states = FusionEngine.getStates().size
        // Its callback, given "null", adds one entry to FusionEngine's states.
        shadowOf(view).lastEvaluatedJavascriptCallback.onReceiveValue("null")
        assertEquals(states + 1, FusionEngine.getStates().size)
    }

    @Test
    fun progressInjectsAtMostFiveTimesWhileSchemeDispatch() {
        // One call at 10 before scheme_dispatch is set and seven at 50 after it load only five
        // URLs in all.
        client.onProgressChanged(view, 10)
        info.getPageParams()["scheme_dispatch"] = true
        repeat(7) { client.onProgressChanged(view, 50) }
        assertEquals(5, loads.size)
    }

    @Test
    fun closeOffFusionUrlLoadsIntoTheViewUnlessModeOne() {
        val url = "https://h5.test/pay?order=7"
        context.closeOffUrls.add(url)
        assertTrue(client.shouldOverrideUrlLoading(view, url))
        assertEquals(listOf(url), loads)
        // The URL's query is parsed and cached under the full URL.
        assertEquals(mapOf("order" to "7"), UrlParamsCache.urlMaps[url])
        assertEquals(url, FusionEngine.getMonitor().getLoadListener().events.last()[0])
        val modeOne = "https://h5.test/pay?fusion_close_off_mode=1"
        context.closeOffUrls.add(modeOne)
        // A URL with fusion_close_off_mode=1 returns false, loads nothing and leaves isCloseOff
        // false.
        assertFalse(client.shouldOverrideUrlLoading(view, modeOne))
        assertFalse(context.isCloseOff)
        assertEquals(listOf(url), loads)
    }
}
