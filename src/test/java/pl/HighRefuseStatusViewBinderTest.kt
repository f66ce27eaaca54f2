/*
 * Tests HighRefuseStatusViewBinder through BinderHost's adapter. A full item shows the value with
 * a ¥ suffix, the info text, a tinted arrow, an icon load, two sub-item rows and a gradient head;
 * a click opens the link, and show and click events are sent. The other tests cover a single
 * sub-item, a missing link, sub-item counts without a layout, an invalid head colour and a missing
 * head on a recycled holder.
 */
package pl

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.View
import com.bumptech.glide.R as GlideR
import fl.RefuseStatus
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HighRefuseStatusViewBinderTest {
    /**
     * Each test builds a new host with this binder registered for RefuseStatus.Item.
     */
    private val host = BinderHost().apply { adapter.register(RefuseStatus.Item::class.java, HighRefuseStatusViewBinder(activity)) }
    private val a = RefuseStatus.SubItem("a", "sa", "1", "u1")
    private val b = RefuseStatus.SubItem("b", "sb", "2", "u2")

    /**
     * Only the link, sub-items and head colour vary. The type is 2, the info value "35", and the
     * icon and head image URLs are fixed.
     */
    private fun item(url: String?, subItems: List<RefuseStatus.SubItem>, color: String) = RefuseStatus.Item(2, "拒单率高", "近7天",
        RefuseStatus.Info("35", url, "查看", "https://x/i.png"), subItems, RefuseStatus.Head("https://x/h.png", color))

    @Test
    fun bindsTheCardWithItsHeadAndTwoSubItemsAndOpensTheLink() {
        val binding = host.show<HighRefuseStatusViewBinder.ViewHolder>(item("https://x/y", listOf(a, b), "#FF6600")).binding
        // The value is shown with ¥ after the number.
        assertEquals("35¥", binding.tvValue.text.toString())
        assertEquals("查看", binding.tvInfo.text.toString())
        // The arrow is tinted with the module's main colour.
        assertEquals(host.activity.getColor(com.didi.sdk.business.core.statedetection.R.color.main_color),
            binding.ivMore.imageTintList?.defaultColor)
        // Glide sets this tag on a view when it starts a load into it, so a non-null tag shows the
        // icon load began.
        assertNotNull(binding.ivIcon.getTag(GlideR.id.glide_custom_view_target_tag))
        // Two sub-items select the double layout.
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(binding.layoutSingle.visibility, binding.layoutDouble.visibility))
        // The first row shows a's title and its fourth field; the second row shows b's title and
        // its third field.
        assertEquals(listOf("a", "u1", "b", "2"), listOf(binding.tvFirstTitle, binding.tvFirstLink, binding.tvSecondTitle, binding.tvSecondValue).map { it.text.toString() })
        // With a head present, the title is 18sp converted to pixels through scaledDensity.
        assertEquals(18f * host.activity.resources.displayMetrics.scaledDensity, binding.tvTitle.textSize)
        assertEquals(Typeface.BOLD, binding.tvTitle.typeface.style)
        val head = binding.layoutHead.background as GradientDrawable
        // The head colour #FF6600 is used with alpha 0x20 and fades to white.
        assertArrayEquals(intArrayOf(0x20FF6600, Color.WHITE), head.colors)
        assertEquals(GradientDrawable.Orientation.TOP_BOTTOM, head.orientation)
        // The first cornerRadii entry is the top-left x radius: 12 dp in pixels.
        assertEquals(12f * host.activity.resources.displayMetrics.density, head.cornerRadii!![0])

        binding.layoutItem.performClick()
        // The click starts an activity whose data is the item's link.
        assertEquals(Uri.parse("https://x/y"), shadowOf(host.activity).nextStartedActivity.data)
        // Both events carry scene 0 and the item's type 2; the click event also adds the info
        // text.
        assertEquals(listOf(
            "hh_state_detection_refuse_sw" to mapOf("scene" to 0, "type" to 2),
            "hh_state_detection_refuse_ck" to mapOf("scene" to 0, "type" to 2, "text" to "查看")), host.events())
    }

    @Test
    fun subItemCountsHeadColoursAndTheLinkOfARecycledHolder() {
        val holder = host.show<HighRefuseStatusViewBinder.ViewHolder>(item(null, listOf(a), "#FFFFFF"))
        val binding = holder.binding
        // One sub-item selects the single layout.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(binding.layoutSingle.visibility, binding.layoutDouble.visibility))
        assertEquals("a", binding.tvSingleTitle.text.toString())
        assertEquals(Color.WHITE, (binding.layoutHead.background as GradientDrawable).color?.defaultColor)
        // With no link, the info text and the arrow are both hidden.
        assertEquals(listOf(View.GONE, View.GONE), listOf(binding.tvInfo.visibility, binding.ivMore.visibility))
        binding.layoutItem.performClick()
        assertNull(shadowOf(host.activity).nextStartedActivity)
        // A click with no link starts nothing but still sends the click event.
        assertEquals("hh_state_detection_refuse_ck", host.events().last().first)

        // The holder last showed the single layout, so this loop checks that zero or three
        // sub-items hide both layouts, that the link brings the info text and arrow back, and that
        // an unreadable colour falls back to solid white.
        for (subItems in listOf(emptyList(), listOf(a, b, a))) {
            host.rebind(holder, item("https://x/y", subItems, "not a colour"))
            assertEquals(listOf(View.GONE, View.GONE), listOf(binding.layoutSingle.visibility, binding.layoutDouble.visibility))
            assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(binding.tvInfo.visibility, binding.ivMore.visibility))
            assertEquals(Color.WHITE, (binding.layoutHead.background as GradientDrawable).color?.defaultColor)
        }
    }

    @Test
    fun aRecycledHolderWithoutAHeadLosesTheHeadStyle() {
        val holder = host.show<HighRefuseStatusViewBinder.ViewHolder>(item(null, listOf(a), "#FF6600"))
        // The two-argument item has no head, while the holder was last styled by one.
        host.rebind(holder, RefuseStatus.Item(2, "拒单率高"))
        // The title returns to 14sp and is not bold, and the head loses its gradient.
        assertEquals(14f * host.activity.resources.displayMetrics.scaledDensity, holder.binding.tvTitle.textSize)
        assertFalse(holder.binding.tvTitle.typeface?.isBold ?: false)
        assertFalse(holder.binding.layoutHead.background is GradientDrawable)
    }
}
