/*
 * Binds privilege list items through a BinderHost adapter and checks the two binders. The special
 * row adds one view per tip, with a bottom margin on every tip except the last, shows its tags,
 * and on click both calls back and opens its link; rebinding replaces the tips. The privilege row
 * shows its description without the braces and on click calls back without starting any activity.
 */
package com.didi.sdk.business.core.home.orderboom.viewholder

import android.content.Intent
import android.widget.LinearLayout
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.BinderHost
import tag.TagItem

@RunWith(RobolectricTestRunner::class)
class PrivilegeBindersTest {
    private val host = BinderHost()
    private val clicked = mutableListOf<Any>()
    private fun started(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun specialRowShowsTipsAndOpensItsLink() {
        host.adapter.register(PrivilegeListResponse.Special.Item::class.java, PrivilegeBoomSpecialChildViewHolder { clicked += it })
        // Three tips "a", "b" and "c" and one tag; the link is the last argument.
        val item = PrivilegeListResponse.Special.Item("T", null, "D", arrayListOf(TagItem("new")), listOf("a", "b", "c"), "https://h/p")
        val holder = host.show<PrivilegeBoomSpecialChildViewHolder.ChildViewHolder>(item)
        val tips = holder.binding.tipContainer
        val gap = RuntimeEnvironment.getApplication().resources.getDimensionPixelSize(R.dimen._8_dp)
        // Tips a and b get the 8dp gap below them, and the last tip gets 0.
        assertEquals(listOf(gap, gap, 0), (0 until tips.childCount).map { (tips.getChildAt(it).layoutParams as LinearLayout.LayoutParams).bottomMargin })
        assertEquals(1, holder.binding.tagFlow.childCount)

        holder.itemView.performClick()
        assertEquals(listOf<Any>(item), clicked)
        assertEquals("https://h/p", started()!!.dataString)

        // Rebinding the same holder with one tip leaves one child, so the old tip views are
        // replaced rather than added to.
        host.rebind(holder, PrivilegeListResponse.Special.Item(tips = listOf("x")))
        assertEquals(1, tips.childCount)
    }

    @Test
    fun privilegeRowHighlightsAndCallsBackWithoutLink() {
        host.adapter.register(PrivilegeListResponse.Privilege.Item::class.java, PrivilegeItemViewBinder { clicked += it })
        val item = PrivilegeListResponse.Privilege.Item("T", "up to {20} yuan", "{3}")
        val holder = host.show<PrivilegeItemViewBinder.ViewHolder>(item)
        assertEquals("up to 20 yuan", holder.binding.descView.text.toString())
        holder.itemView.performClick()
        assertEquals(listOf<Any>(item), clicked)
        // This item has no link, so no activity is started.
        assertNull(started())
    }
}
