/*
 * Checks that each dialog entry point builds an HHDialogFragment from a DialogInfo, and that
 * clicking one of its buttons reports that button's id and dismisses the fragment. The main looper
 * is idled after showing and after clicking, so the fragment transactions run before the test
 * reads the view or the added state.
 */
package com.didi.sdk.business.view.dialog.hh.bottom_style

import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.api.DialogHelper
import com.didi.sdk.business.api.DialogServiceManager
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.ServiceCenter
import com.didi.sdk.business.view.R
import com.didi.sdk.foundation.tools.Tools
import com.peltelin.driver.home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HHDialogFragmentTest {

    @Test
    fun dialogsAreHHDialogFragmentsWhoseButtonsTellTheirType() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Two buttons: "no" with id 2 comes first, and the highlighted "go" with id 1 comes
        // second.
        val info = DialogInfo.Builder().title("t").content("c")
            .addButton(DialogInfo.DialogButtonInfo.Builder().text("no").id(2).build())
            .addButton(DialogInfo.DialogButtonInfo.Builder().text("go").id(1).highlight(true).build())
            .build()
        // Tools, the dialog service manager and DialogHelper each give an HHDialogFragment for an
        // activity.
        assertTrue(Tools.createDialogFragment(activity, info) is HHDialogFragment)
        assertTrue(DialogServiceManager.getInstance().showDialog(activity, info) is HHDialogFragment)
        // Through the service center, an application context rather than an activity gives no
        // dialog.
        assertNull(ServiceCenter.getDialogService().showDialog(activity.applicationContext, info, null))

        var pressed = 0
        val dialog = DialogHelper.getInstance().showDialog(activity, info) { button, _, _ -> pressed = button }!!
        // Lets the pending fragment transaction run, so requireView has a view.
        shadowOf(Looper.getMainLooper()).idle()
        val view = dialog.requireView()
        assertEquals("c", view.findViewById<TextView>(R.id.hh_dialog_content).text.toString())
        // The child at index 1 is the second button, "go".
        view.findViewById<LinearLayout>(R.id.hh_dialog_buttons).getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The listener receives the clicked button's id, so "go" reports 1.
        assertEquals(1, pressed)
        // The click also removed the fragment.
        assertFalse(dialog.isAdded)
    }
}
