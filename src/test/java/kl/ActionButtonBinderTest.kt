/*
 * Checks the binder for a detection item row. It fills the title and the duration with a unit
 * suffix, and binds an action button whose click opens the action's scheme and records a click
 * event after the row's exposure event. BinderHost registers the binder for DetectionModel.Item
 * and provides show, rebind and the recorded events. This lets a holder be reused for a second
 * item, as a recycled list row would be.
 */
package kl

import android.net.Uri
import android.view.View
import com.didi.sdk.business.core.statedetection.R
import fl.DetectionModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.BinderHost

@RunWith(RobolectricTestRunner::class)
class ActionButtonBinderTest {
    private val host = BinderHost().apply { adapter.register(DetectionModel.Item::class.java, ActionButtonBinder(activity)) }

    @Test
    fun bindsTheRowAndItsButtonOpensTheScheme() {
        val holder = host.show<ActionButtonBinder.Holder>(
            DetectionModel.Item("d1", "证件即将过期", "3", DetectionModel.Action("去处理", "app://cert")))
        val button = holder.binding.actionButton
        assertEquals("证件即将过期", holder.binding.titleView.text.toString())
        assertEquals("3分钟", holder.binding.durationView.text.toString())
        assertEquals(View.VISIBLE, button.visibility)
        assertEquals("去处理", button.text.toString())
        assertEquals(0xFF333333.toInt(), button.currentTextColor)
        // The stroke background is checked through the resource id the drawable was created from.
        assertEquals(R.drawable.hh_state_detection_bg_item_strong_stroke_button, shadowOf(button.background).createdFromResId)

        // A click starts an activity whose data is the scheme parsed as a URI, and adds a click
        // event carrying the button text after the exposure event recorded at binding.
        button.performClick()
        assertEquals(Uri.parse("app://cert"), shadowOf(host.activity).nextStartedActivity.data)
        assertEquals(listOf(
            "hh_state_detection_item_sw" to mapOf("scene" to 1, "id" to "d1"),
            "hh_state_detection_item_ck" to mapOf("scene" to 1, "id" to "d1", "text" to "去处理")), host.events())
    }

    @Test
    fun anEmptySchemeOnlyReportsAndNoTextHidesTheButtonOfARecycledHolder() {
        val holder = host.show<ActionButtonBinder.Holder>(DetectionModel.Item("d1", action = DetectionModel.Action("去处理", "")))
        // With an empty scheme no activity starts, but the click event is still recorded.
        holder.binding.actionButton.performClick()
        assertNull(shadowOf(host.activity).nextStartedActivity)
        assertEquals("hh_state_detection_item_ck", host.events().last().first)

        // Rebinding the same holder with null button text hides the button, so a reused row does
        // not keep the previous item's button.
        host.rebind(holder, DetectionModel.Item("d2", action = DetectionModel.Action(null, "app://cert")))
        assertEquals(View.GONE, holder.binding.actionButton.visibility)
    }
}
