/*
 * Tests main-looper scheduling helpers, where a repeated post replaces the pending one and a
 * cancel removes it. It also tests a few time, colour and stream utilities. idle advances the
 * paused main looper's clock by the given milliseconds and runs whatever falls due.
 */
package com.didi.sdk.tools.utils

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.time.Instant
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SchedulersTest {

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS)

    @Test
    fun replacingPostsRunOnceAndCancelledOnesNever() {
        var runs = 0
        val r = Runnable { runs++ }
        r.postRunnableDelayedReplacing(100)
        // The second post replaces the first, so only one run is due, at 100 ms.
        r.postRunnableDelayedReplacing(100)
        idle(99)
        assertEquals(0, runs)
        // Nothing ran after 99 ms; one more millisecond reaches 100 ms and runs the task once.
        idle(1)
        assertEquals(1, runs)

        r.postRunnableDelayedReplacing(100)
        r.cancelRunnable()
        idle(200)
        assertEquals(1, runs)

        assertEquals(42, Callable { 42 }.submitCallable()!!.get(5, TimeUnit.SECONDS))
    }

    @Test
    fun anActionPostedWithDelayIsReplacedAndCancelled() {
        var runs = 0
        val action = { runs++; Unit }
        action.postActionWithDelay(100)
        action.postActionWithDelay(100)
        idle(100)
        assertEquals(1, runs)

        action.postActionWithDelay(100)
        action.cancelAction()
        idle(200)
        assertEquals(1, runs)
    }

    @Test
    fun removeCallbacksCancelsAThreadPoolUtilsPost() {
        var ran = false
        val r = Runnable { ran = true }
        ThreadPoolUtils.postDelayed(r, 50)
        // Schedulers.removeCallbacks also cancels a runnable posted through ThreadPoolUtils.
        Schedulers.removeCallbacks(r)
        idle(100)
        assertFalse(ran)
    }

    @Test
    fun timeColourAndStreamHelpers() {
        // 3725000 ms is 3725 s, or 62 min 5 s; the whole hour is dropped, which gives "02:05".
        assertEquals("02:05", TimeUtil.formatMinutesSeconds(3725000))
        // The two instants are one minute apart yet not on the same day, so a day boundary lies
        // between them in the zone TimeUtil uses.
        assertFalse(TimeUtil.isSameDay(Instant.parse("2024-05-01T15:59:00Z").toEpochMilli(),
            Instant.parse("2024-05-01T16:00:00Z").toEpochMilli()))
        // Alpha 128 is 0x80, which replaces the 0xFF top byte and leaves the RGB bytes as they
        // were.
        assertEquals(0x80112233.toInt(), ColorUtil.withAlpha(0xFF112233.toInt(), 128))
        // copy returns the number of bytes copied, here all 5.
        assertEquals(5, IOUtil.copy(ByteArrayInputStream(ByteArray(5)), ByteArrayOutputStream()))
    }
}
