/*
 * Tests the order of the TTS player's events and its status under Robolectric, and that play fails
 * on a plain JVM. Seen collects events from the player listener, prefixed "l", and from the
 * lifecycle callback, without a prefix. take idles the main looper so posted events arrive, then
 * returns them and clears the list.
 */
package com.didi.sdk.foundation.tts.engine

import android.os.Looper
import kp.TaskLifecycleCallback
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

class Seen {
    val events = mutableListOf<String>()
    val listener = object : TtsPlayer.Listener {
        override fun onStart(id: Int) { events += "l start $id" }
        override fun onFinish(id: Int) { events += "l finish $id" }
        override fun onError(id: Int) { events += "l error $id" }
    }
    val callback = object : TaskLifecycleCallback {
        override fun onSpeechStart(id: Int) { events += "start $id" }
        override fun onSpeechProgressChanged(id: Int, data: ByteArray, len: Int) { events += "progress $id" }
        override fun onSpeechFinish(id: Int) { events += "finish $id" }
        override fun onCancel(id: Int) { events += "cancel $id" }
        override fun onError(id: Int) { events += "error $id" }
    }

    /** The events once the main looper ran. */
    fun take(): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        return events.toList().also { events.clear() }
    }
}

@RunWith(RobolectricTestRunner::class)
class TtsPlayerTest {
    @Test
    fun playErrorAndStop() {
        val seen = Seen()
        TtsPlayer.setTaskLifecycleCallback(seen.callback)
        assertTrue(TtsPlayer.play("请系好安全带", 3, seen.listener))
        // Status 1 holds right after play; once the looper has run, the status is 0.
        assertEquals(1, TtsPlayer.queryStatus(3))
        // Each lifecycle callback event comes before the matching listener event.
        assertEquals(listOf("start 3", "l start 3", "progress 3", "finish 3", "l finish 3"), seen.take())
        assertEquals(0, TtsPlayer.queryStatus(3))

        // Empty text is refused: play returns false and both sides report an error.
        assertFalse(TtsPlayer.play("", 4, seen.listener))
        assertEquals(listOf("error 4", "l error 4"), seen.take())

        TtsPlayer.play("请系好安全带", 5, seen.listener)
        TtsPlayer.stop()
        // stop reports a cancel to the callback but a finish, not an error, to the listener.
        assertEquals(listOf("cancel 5", "l finish 5"), seen.take())
    }
}

/** Without the start's init (a plain JVM), play fails. */
class TtsPlayerBeforeInitTest {
    @Test(expected = UninitializedPropertyAccessException::class)
    fun playBeforeInit() {
        // There is no Robolectric runner here, so the lateinit state that play reads is never set.
        TtsPlayer.play("x", 1, Seen().listener)
    }
}
