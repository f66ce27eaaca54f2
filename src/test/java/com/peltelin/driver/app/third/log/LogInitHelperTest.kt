/*
 * Checks the ApiLogger set up during application start. Info lines must reach Android's log under
 * the given tag, or under "default" when the tag is null. init must refuse a LogConfig built
 * without a context by throwing a NullPointerException with a fixed message.
 */
package com.peltelin.driver.app.third.log

import android.util.Log
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.LogConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LogInitHelperTest {

    @Test
    fun theStartedLoggerWritesUnderTheTagOrDefault() {
        // HHDriverApplication.onCreate has run LogInitHelper.initLogger
        ApiLogger.getInstance().info("Tag", "hi")
        ApiLogger.getInstance().info(null, "untagged")
        val tagged = ShadowLog.getLogsForTag("Tag").single()
        // The info call is logged at Log.INFO priority.
        assertEquals(Log.INFO, tagged.type)
        assertEquals("hi", tagged.msg)
        // last() picks the newest line under that tag, since the tag is shared by all untagged
        // lines.
        assertEquals("untagged", ShadowLog.getLogsForTag("default").last().msg)
    }

    @Test
    fun aConfigWithoutContextIsRefused() {
        val e = assertThrows(NullPointerException::class.java) {
            ApiLogger.getInstance().init(LogConfig.Builder().build())
        }
        assertEquals("The context of logger shouldn't be null.", e.message)
    }
}
