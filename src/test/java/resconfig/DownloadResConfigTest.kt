/*
 * Drives DownloadResConfig through the toggle's "params" JSON. With no toggle the list is empty
 * and tracking is on. A resList string holding a JSON array gives one entry per element, and
 * resEnableTrack 0 turns tracking off. An unparsable resList falls back to both defaults and logs
 * an error under the tag "res".
 */
package resconfig

import android.util.Log
import com.didichuxing.apollo.sdk.Apollo
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class DownloadResConfigTest {
    // Wraps the given params as {"params": ...}; null removes the toggle entirely.
    private fun config(params: String?) = Apollo.setToggle("Android_detect_res_download", params?.let { """{"params": $it}""" })

    // Runs after each test, so a set toggle does not leak into the next one.
    @After
    fun unset() = config(null)

    @Test
    fun resList() {
        assertEquals(0 to true, DownloadResConfig.downloadList().size to DownloadResConfig.isTrackEnabled())
        // resList is itself a string of JSON, so "[{},{}]" is parsed again and yields two entries.
        config("""{"resList": "[{},{}]", "resEnableTrack": 0}""")
        assertEquals(2 to false, DownloadResConfig.downloadList().size to DownloadResConfig.isTrackEnabled())
        config("""{"resList": "oops", "resEnableTrack": 1}""")
        assertEquals(0 to true, DownloadResConfig.downloadList().size to DownloadResConfig.isTrackEnabled())
        assertTrue(ShadowLog.getLogsForTag("res").any { it.type == Log.ERROR && "config json error" in it.msg })
    }
}
