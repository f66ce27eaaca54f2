/*
 * logDate fills each "{}" in turn with the next argument, a Date by its toString, and logs under a
 * tag made of a fixed prefix, a hyphen and the logger name.
 */
package videocache

import java.util.Date
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class TagLoggerTest {
    @Test
    fun logDate() {
        val date = Date(0)
        TagLogger.newLogger("proxy").logDate("save {} to {}", date, "/a.mp4")
        assertEquals("save $date to /a.mp4", ShadowLog.getLogsForTag("视频缓存-proxy").last().msg)
    }
}
