/*
 * Shows the dialog fragment on the home activity and checks its image is 150dp square and its text
 * 18sp. Expected sizes are converted with the display metrics, so the checks hold at any density.
 */
package ql

import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.peltelin.driver.home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomHHDialogFragmentTest {

    @Test
    fun imageIs150dpSquareAndText18sp() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dialog = CustomHHDialogFragment(DialogInfo.Builder().content("c").build())
        dialog.show(activity.supportFragmentManager, "c")
        // Runs the show transaction now, so the dialog's views exist before they are measured.
        activity.supportFragmentManager.executePendingTransactions()
        // Converts dp to pixels and truncates; for example, density 1.5 gives 225.
        val px = (150 * activity.resources.displayMetrics.density).toInt()
        assertEquals(px, dialog.imageView()!!.layoutParams.width)
        assertEquals(px, dialog.imageView()!!.layoutParams.height)
        assertEquals(18f * activity.resources.displayMetrics.scaledDensity, dialog.textView()!!.textSize, 0.01f)
    }
}
