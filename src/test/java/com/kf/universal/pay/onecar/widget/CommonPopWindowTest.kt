/*
 * Checks CommonPopWindow through a minimal subclass. Tip text passes through formatTipText into
 * mView, and showPopup returns the same window while one is showing. hidePopup notifies the
 * dismiss listener once.
 */
package com.kf.universal.pay.onecar.widget

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import com.kf.universal.pay.onecar.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommonPopWindowTest {
    /**
     * The subclass supplies a platform layout whose root is a TextView, so the test can cast mView
     * and read its text.
     */
    class TipWindow(context: Context) : CommonPopWindow(context) {
        init {
            mView.id = R.id.pay_tips_text
        }

        override fun getLayoutId() = android.R.layout.simple_list_item_1
        override fun isOutsideTouchable() = true
        override fun formatTipText(text: String): CharSequence = "tip: $text"
        override fun getXOffset(anchor: View) = 0
        override fun getYOffset(anchor: View) = 0
    }

    @Test
    fun showingWindowIsReusedAndDismissalTellsTheListener() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val anchor = View(activity).also { activity.setContentView(it) }
        val tip = TipWindow(activity)
        var dismissed = 0
        tip.setDismissListener { dismissed++ }
        tip.setTipText("a")
        assertEquals("tip: a", (tip.mView as TextView).text.toString())

        val window = tip.showPopup(anchor)
        // The shown window is not focusable.
        assertFalse(window.isFocusable)
        // A second showPopup while the window is showing answers the same instance rather than a
        // new window.
        assertSame(window, tip.showPopup(anchor))
        tip.hidePopup()
        // One hidePopup gives exactly one call to the listener set before showing.
        assertEquals(1, dismissed)
    }
}
