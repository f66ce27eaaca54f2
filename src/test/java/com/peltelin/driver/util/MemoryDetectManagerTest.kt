/*
 * Checks MemoryDetectManager's periodic memory report. With the toggle allowing it and
 * polling_interval_time 60, restartDetectTimer tracks tech_hh_app_memory_state_bt every 60
 * seconds. Each report carries five attributes, including the current page name. A restart
 * replaces the running timer.
 */
package com.peltelin.driver.util

import android.os.Looper
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.Omega
import com.peltelin.driver.home.MainActivity
import o70.AppTracking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MemoryDetectManagerTest {
    private val toggle = "hhdriver_memory_detect_toggle"

    private fun seconds(s: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s))

    private fun reports() = Omega.getEvents().filter { it.eventId == "tech_hh_app_memory_state_bt" }

    @Test
    fun reportsEachPeriodAndARestartCancelsTheOldTimer() {
        AppTracking.reset()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        Omega.clearEvents()
        // The interval is in seconds: 60 means a report at 60 s and none at 59.
        Apollo.setToggle(toggle, """{"allow": true, "params": {"polling_interval_time": 60}}""")
        try {
            MemoryDetectManager.restartDetectTimer()
            seconds(59)
            assertEquals(0, reports().size)
            seconds(1)
            val attrs = reports().single().allAttrs
            assertEquals(setOf("consume_mem", "avail_mem", "total_mem", "current_page_name", "source_type"), attrs.keys)
            assertEquals("com.peltelin.driver.home.MainActivity", attrs["current_page_name"])

            seconds(30)
            // Restarting at 90 s drops the report due at 120 s; the next one comes at 150 s.
            MemoryDetectManager.restartDetectTimer()
            seconds(30)
            assertEquals(1, reports().size)
            seconds(30)
            assertEquals(2, reports().size)

            // the toggle was read once: turning it off now changes nothing in this process
            Apollo.setToggle(toggle, null)
            // Restarted at 150 s with the toggle now unset, the timer still reports at 210 s.
            MemoryDetectManager.restartDetectTimer()
            seconds(60)
            assertEquals(3, reports().size)
        } finally {
            // Cancelling in finally keeps the timer from firing into other tests.
            MemoryDetectManager.cancelTimer()
            Apollo.setToggle(toggle, null)
        }
    }
}
