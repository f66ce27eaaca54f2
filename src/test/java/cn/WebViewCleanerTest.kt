/*
 * Checks that WebViewCleaner.release pauses page media through a loaded script, detaches the view
 * from its parent, destroys it and answers true, and that it answers false for null. Also checks
 * that JsonUtil.merge adds a key and value to a JSON object.
 */
package cn

import android.webkit.WebView
import android.widget.FrameLayout
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewCleanerTest {

    @Test
    fun releasePausesMediaDetachesAndDestroys() {
        val app = RuntimeEnvironment.getApplication()
        val view = WebView(app)
        FrameLayout(app).addView(view)
        assertTrue(WebViewCleaner.release(view))
        assertTrue(shadowOf(view).lastLoadedUrl.contains("av.pause()"))
        assertNull(view.parent)
        assertTrue(shadowOf(view).wasDestroyCalled())
        assertFalse(WebViewCleaner.release(null))
    }

    @Test
    fun mergeAddsTheValueAndGivesNullForNaN() {
        assertEquals("""{"a":1,"b":2}""", JsonUtil.merge(JSONObject("""{"a":1}"""), "b" to 2).toString())
        // JSONObject rejects NaN numbers, and merge answers null for that case instead of an
        // object.
        assertNull(JsonUtil.merge(JSONObject("""{"a":1}"""), "b" to Double.NaN))
    }
}
