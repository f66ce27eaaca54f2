/*
 * Checks that LoggerImpl writes error logs under the tag "default" when no tag, or a null tag, is
 * given. It also checks that a logger configured with a crash handler logs an uncaught exception
 * under "crash" before passing it on to the handler that was installed before. Robolectric's
 * ShadowLog captures both.
 */
package com.didi.sdk.foundation.logger

import android.util.Log
import com.didi.sdk.business.api.LogConfig
import com.peltelin.driver.util.CrashMessageHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LoggerImplTest {

    @Test
    fun untaggedFormsUseDefaultAndTaggedFormsKeepTheTag() {
        val logger = LoggerImpl()
        logger.e("m")
        logger.e("T", "m2")
        // Casting null picks the tagged overload, which then falls back to "default".
        logger.e(null as String?, "m3")
        // The untagged and the null-tag messages share the tag, in the order they were written.
        assertEquals(listOf("m", "m3"), ShadowLog.getLogsForTag("default").map { it.msg })
        val tagged = ShadowLog.getLogsForTag("T").single()
        assertEquals(Log.ERROR, tagged.type)
        assertEquals("m2", tagged.msg)
    }

    @Test
    fun anUncaughtExceptionIsLoggedThenThePreviousHandlerRuns() {
        // Saved so the process-wide handler can be put back in finally, even if an assertion
        // fails.
        val before = Thread.getDefaultUncaughtExceptionHandler()
        var previousGot: Throwable? = null
        // Stands in as the previous handler, and records what it is given.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> previousGot = e }
        try {
            val app = RuntimeEnvironment.getApplication()
            // Setting the config installs the crash handling as the new default handler.
            DefaultLogger().setConfig(LogConfig.Builder().setContext(app)
                .setCrashHandler { e -> CrashMessageHelper.createCrashMessage(app, e) }.build())
            val boom = IllegalStateException("boom")
            // Calls the installed handler directly, as the runtime would on a crash.
            Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), boom)

            val crash = ShadowLog.getLogsForTag("crash").single()
            assertEquals(Log.ASSERT, crash.type)
            // The message comes from CrashMessageHelper and must name the package and contain the
            // exception text.
            assertTrue(crash.msg, crash.msg.startsWith("crash in ${app.packageName}") && "boom" in crash.msg)
            // The same exception reaches the previous handler.
            assertSame(boom, previousGot)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before)
        }
    }
}
