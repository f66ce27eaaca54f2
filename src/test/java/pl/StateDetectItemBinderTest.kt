/*
 * Checks the row binder for state-detection items inside a list host. Binding fills the row's time
 * and action text. A tap registers a listener with the shared DetectManager and records a show
 * event and a click event. A success from that listener shows the success toast and passes the row
 * position to the binder's callback. Both tests tap only after advancing the main looper by a
 * second, so a tap is not treated as a fast click.
 */
package pl

import android.os.Looper
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.tools.utils.FastClickUtil
import fl.StateDetectModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import wg.DetectManager
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StateDetectItemBinderTest {
    /**
     * Runs before each test, so taps are timed from a click made here rather than one left by an
     * earlier test.
     */
    @Before
    fun clickClock() {
        FastClickUtil.isFastClick() // the last click (a process-wide time) is now
    }

    @Test
    fun bindsTheRowAndATapWaitsForTheDetectionOnce() {
        val positions = mutableListOf<Int>()
        val host = BinderHost().apply { adapter.register(StateDetectModel.Item::class.java, StateDetectItemBinder { positions += it }) }
        // The manager is a singleton shared by both tests, so its listener list is emptied first.
        // The list is kept live, so the assertions below see what the taps add.
        val listeners = DetectManager.instance().listeners.apply { clear() }
        val binding = host.show<StateDetectItemBinder.ViewHolder>(
            StateDetectModel.Item("s1", "账号状态", 1700000000000, StateDetectModel.Detail("重新检测"))).binding
        assertTrue(binding.time.text.contains("2023"))
        assertEquals("重新检测", binding.content.text.toString())

        // Lets a second of looper time pass, so the first tap is not taken as a fast click; the
        // second, immediate tap adds no second listener.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        binding.content.performClick()
        binding.content.performClick()
        assertEquals(1, listeners.size)
        assertEquals(listOf(
            "hh_state_detection_entry_sw" to mapOf("scene" to 0, "entry_id" to "s1"),
            "hh_state_detection_entry_ck" to mapOf("scene" to 0, "entry_id" to "s1", "reason" to "重新检测")), host.events())

        // The failure arrives before the success. Afterwards the latest toast is the success text
        // and the position list holds a single 0, the row's adapter position.
        listeners[0].onFailure(null)
        listeners[0].onSuccess(null)
        // The toast is posted to the main looper, so it runs only once the looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(host.activity.getString(R.string.hh_state_detection_new_state_detect_message_notify_success), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(0), positions)
    }

    @Test
    fun eachTapGetsOneCallback() {
        val positions = mutableListOf<Int>()
        val host = BinderHost().apply { adapter.register(StateDetectModel.Item::class.java, StateDetectItemBinder { positions += it }) }
        val listeners = DetectManager.instance().listeners.apply { clear() }
        val binding = host.show<StateDetectItemBinder.ViewHolder>(
            StateDetectModel.Item("s1", "账号状态", 1700000000000, StateDetectModel.Detail("重新检测"))).binding
        // Each round waits a second, taps once and sends a success to every listener registered so
        // far. The list is copied first, so callbacks that change it don't disturb the loop.
        repeat(2) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            binding.content.performClick()
            listeners.toList().forEach { it.onSuccess(null) }
        }
        // A further success to whatever is still registered adds nothing: the list stays at two
        // zeros, one per tap.
        listeners.toList().forEach { it.onSuccess(null) }
        assertEquals(listOf(0, 0), positions)
    }
}
