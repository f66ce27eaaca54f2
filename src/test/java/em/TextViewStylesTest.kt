/*
 * Checks the two TextView button-style extensions: each one sets a GradientDrawable background
 * with its own fill and a text colour, and the second call replaces what the first one set.
 */
package em

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TextViewStylesTest {

    @Test
    fun highlightAndNormalStylesSetShapeAndTextColour() {
        val view = TextView(RuntimeEnvironment.getApplication())
        view.setHighlightButtonStyle()
        // The fill colour is read as the default of the drawable's colour state list.
        assertEquals(0xFFFF7A00.toInt(), (view.background as GradientDrawable).color!!.defaultColor)
        assertEquals(Color.WHITE, view.currentTextColor)
        // Switching to the normal style replaces both the background and the text colour.
        view.setNormalButtonStyle()
        assertEquals(0xFFEEEEEE.toInt(), (view.background as GradientDrawable).color!!.defaultColor)
        assertEquals(Color.BLACK, view.currentTextColor)
    }
}
