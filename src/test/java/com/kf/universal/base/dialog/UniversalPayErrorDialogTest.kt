/*
 * Tests which single button UniversalPayErrorDialog shows for a payment error and what clicking it
 * does. show binds the message when the dialog attaches, shows the dialog and runs the
 * transaction, then checks the detail text and the hidden title. click presses a view, runs
 * pending transactions and expects the dialog to be dismissed. clicks records the names of button
 * actions that ran.
 */
package com.kf.universal.base.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.kf.universal.pay.biz.model.ErrorMessage
import com.kf.universal.pay.onecar.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UniversalPayErrorDialogTest {
    private val page = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val clicks = mutableListOf<String>()

    private fun btn(name: String) = ErrorMessage.Btn(name) { clicks += name }

    /** Shows the error; bound when the dialog is attached (the default button reads resources). */
    private fun show(cancel: ErrorMessage.Btn?, confirm: ErrorMessage.Btn?): UniversalPayErrorDialog {
        val dialog = UniversalPayErrorDialog()
        val message = ErrorMessage().apply { message = "failed"; cancelBtn = cancel; confirmBtn = confirm }
        page.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                // Callbacks from earlier show calls stay registered, so the identity check makes
                // each one bind only its own dialog.
                if (f === dialog) dialog.bindError(message)
            }
        }, false)
        dialog.show(page.supportFragmentManager, "error")
        page.supportFragmentManager.executePendingTransactions()
        assertEquals("failed", dialog.detailView.text.toString())
        assertEquals(View.GONE, dialog.titleView.visibility)
        return dialog
    }

    private fun UniversalPayErrorDialog.click(view: View = confirmButton): UniversalPayErrorDialog = apply {
        view.performClick()
        page.supportFragmentManager.executePendingTransactions()
        assertFalse(isAdded)
    }

    @Test
    fun buttonIsCancelElseConfirmElseDefault() {
        // With both buttons, the confirm view carries the cancel button, and clicking it runs the
        // cancel action.
        assertEquals("cancel", show(btn("cancel"), btn("ok")).click().confirmButton.text.toString())
        val confirm = show(null, btn("ok"))
        // Closing through closeButton dismisses the dialog without running the "ok" action.
        assertEquals("ok", confirm.click(confirm.closeButton).confirmButton.text.toString())
        // With neither button, the confirm view shows the universal_confirm string.
        assertEquals(page.getString(R.string.universal_confirm), show(null, null).click().confirmButton.text.toString())
        // Only the cancel action ran across the three dialogs: "ok" was never clicked, and
        // clicking the default button recorded nothing.
        assertEquals(listOf("cancel"), clicks)
    }
}
