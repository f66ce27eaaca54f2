/*
 * Checks how the small ConstantKit helpers treat edge-case input.
 */
package com.kf.universal.pay.onecar.util

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConstantKitTest {
    @Test
    fun helpersGuardTheirInput() {
        // A null first argument yields an empty string rather than an exception.
        assertEquals("", getStringSafe(null, 1))
        // The scheme check ignores letter case.
        assertTrue(isHttpUrl("HTTPS://a"))
        val view = TextView(RuntimeEnvironment.getApplication())
        // For blank text, highLight answers false and hides the view.
        assertFalse(view.highLight(" "))
        assertEquals(View.GONE, view.visibility)

        view.layoutParams = ViewGroup.MarginLayoutParams(1, 1).apply { setMargins(1, 2, 3, 4) }
        // Passing only top changes the top margin, from 2 to 9, and keeps the other three margins.
        view.setMargin(top = 9)
        val margins = view.layoutParams as ViewGroup.MarginLayoutParams
        assertEquals(listOf(1, 9, 3, 4), listOf(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin))
    }
}
