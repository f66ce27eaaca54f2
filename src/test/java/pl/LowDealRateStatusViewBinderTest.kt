/*
 * Tests LowDealRateStatusViewBinder through BinderHost's adapter. The amount is shown with a ¥
 * prefix; the description and arrow appear only when there is a link; one or two details pick the
 * single or double layout. A click opens the link and sends a click event after the show event. An
 * empty link, a null detail list and three details are checked on a recycled holder.
 */
package pl

import android.net.Uri
import android.view.View
import model.StateDetectionModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LowDealRateStatusViewBinderTest {
    /**
     * Each test builds a new host with this binder registered for StateDetectionModel.Item.
     */
    private val host = BinderHost().apply { adapter.register(StateDetectionModel.Item::class.java, LowDealRateStatusViewBinder(activity)) }
    /**
     * Each detail holds a name, a value, a unit and a trend text.
     */
    private val d1 = StateDetectionModel.Detail("成交率", "12", "%", "下降")
    private val d2 = StateDetectionModel.Detail("接单数", "3", "单", "持平")

    /**
     * The item id "l1" and the action's amount and label are fixed; only the link and the details
     * vary.
     */
    private fun item(url: String?, details: List<StateDetectionModel.Detail>?) =
        StateDetectionModel.Item("l1", "成交率低", "近7天", StateDetectionModel.Action("12.5", url, "去看看"), details)

    @Test
    fun bindsTheRowAndOpensTheLink() {
        val binding = host.show<LowDealRateStatusViewBinder.ViewHolder>(item("https://x/z", listOf(d1))).binding
        // This binder puts ¥ before the amount.
        assertEquals("¥12.5", binding.amount.text.toString())
        assertEquals("去看看", binding.desc.text.toString())
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(binding.desc.visibility, binding.ivMore.visibility))
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(binding.singleLayout.visibility, binding.doubleLayout.visibility))
        // The single layout shows all four fields of d1.
        assertEquals(listOf("成交率", "12", "%", "下降"), listOf(binding.singleName, binding.singleValue, binding.singleUnit, binding.singleTrend).map { it.text.toString() })

        binding.container.performClick()
        assertEquals(Uri.parse("https://x/z"), shadowOf(host.activity).nextStartedActivity.data)
        // Both events carry scene 0 and the item's id; the click event also adds the action's
        // label.
        assertEquals(listOf(
            "hh_state_detection_deal_rate_sw" to mapOf("scene" to 0, "id" to "l1"),
            "hh_state_detection_deal_rate_ck" to mapOf("scene" to 0, "id" to "l1", "label" to "去看看")), host.events())
    }

    @Test
    fun detailCountsAndTheLinkOfARecycledHolder() {
        // An empty link string counts as no link.
        val holder = host.show<LowDealRateStatusViewBinder.ViewHolder>(item("", listOf(d1, d2)))
        val binding = holder.binding
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(binding.singleLayout.visibility, binding.doubleLayout.visibility))
        assertEquals(listOf("成交率", "接单数"), listOf(binding.name1, binding.name2).map { it.text.toString() })
        // With no link, the description and arrow are hidden.
        assertEquals(listOf(View.GONE, View.GONE), listOf(binding.desc.visibility, binding.ivMore.visibility))
        binding.container.performClick()
        assertNull(shadowOf(host.activity).nextStartedActivity)
        // A click without a link starts nothing but is still tracked.
        assertEquals("hh_state_detection_deal_rate_ck", host.events().last().first)

        // A null list and three details both hide both layouts, and a non-empty link shows the
        // description and arrow again.
        for (details in listOf(null, listOf(d1, d2, d1))) {
            host.rebind(holder, item("https://x/z", details))
            assertEquals(listOf(View.GONE, View.GONE), listOf(binding.singleLayout.visibility, binding.doubleLayout.visibility))
            assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(binding.desc.visibility, binding.ivMore.visibility))
        }
    }
}
