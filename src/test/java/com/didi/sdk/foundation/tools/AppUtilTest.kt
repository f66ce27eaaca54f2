/*
 * Tests that AppUtil moves the app's task to the front only while no activity is started, and that
 * parseColor falls back to its default on bad input. RecordingActivityManager replaces
 * moveTaskToFront and records each task id in the companion list moved. The list is static so that
 * the shadow instance Robolectric creates can reach it.
 */
package com.didi.sdk.foundation.tools

import android.app.ActivityManager
import android.graphics.Color
import com.peltelin.driver.home.MainActivity
import o70.AppTracking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivityManager

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppUtilTest.RecordingActivityManager::class])
class AppUtilTest {

    @Implements(ActivityManager::class)
    class RecordingActivityManager : ShadowActivityManager() {
        @Implementation
        protected fun moveTaskToFront(taskId: Int, flags: Int) {
            moved += taskId
        }
    }

    @Test
    fun theTaskMovesOnlyWhileNoActivityIsStarted() {
        AppTracking.reset()
        // moved and AppTracking are both static, so both are cleared before the run.
        moved.clear()
        val controller = Robolectric.buildActivity(MainActivity::class.java).create().start()
        AppUtil.bringToFrontIfNotVisible()
        // A started MainActivity counts as visible, so no task is moved.
        assertEquals(emptyList<Int>(), moved)

        controller.stop()
        AppUtil.bringToFrontIfNotVisible()
        // After stop no activity is started, so the activity's own task is moved.
        assertEquals(listOf(controller.get().taskId), moved)
    }

    @Test
    fun aBadColourGivesTheDefault() {
        with(ExtFunctionUtil()) {
            assertEquals(Color.RED, "bad".parseColor(Color.RED))
            assertEquals(Color.BLUE, "#0000FF".parseColor(Color.RED))
        }
    }

    companion object {
        val moved = mutableListOf<Int>()
    }
}
