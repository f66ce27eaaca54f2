/*
 * Binds one DetectionModel.Item through a BinderHost adapter. It checks the row's texts, the
 * button's visibility and colour, the page the button opens and the events the binder reports.
 */
package binder

import android.graphics.Color
import android.view.View
import com.peltelin.driver.home.MainActivity
import model.DetectionModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.BinderHost

@RunWith(RobolectricTestRunner::class)
class DetectionItemBinderTest {

    @Test
    fun bindsTheRowAndItsButtonOpensTheLauncherPage() {
        val host = BinderHost().apply { adapter.register(DetectionModel.Item::class.java, DetectionItemBinder()) }
        val holder = host.show<DetectionItemBinder.Holder>(
            DetectionModel.Item("d1", "证件即将过期", "还剩3天", DetectionModel.Button("去处理")))
        assertEquals("证件即将过期", holder.binding.titleText.text.toString())
        assertEquals("还剩3天", holder.binding.subtitleText.text.toString())
        assertEquals(View.VISIBLE, holder.binding.actionButton.visibility)
        assertEquals(Color.WHITE, holder.binding.actionButton.currentTextColor)

        // The click starts MainActivity. The host records a show event and then a click event,
        // both tagged with scene 1 and the item id, and the click event also carries the button
        // text.
        holder.binding.actionButton.performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)
        assertEquals(listOf(
            "hh_state_detection_item_sw" to mapOf("scene" to 1, "id" to "d1"),
            "hh_state_detection_item_ck" to mapOf("scene" to 1, "id" to "d1", "text" to "去处理")), host.events())
    }
}
