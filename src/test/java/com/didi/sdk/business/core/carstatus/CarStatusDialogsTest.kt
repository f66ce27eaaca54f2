/*
 * Exercises the listeners and callbacks behind the online-state dialogs. Each listener gets a
 * DialogWrapper around a fragment whose dismissAllowingStateLoss only records "dismiss", plus a
 * DialogCallback that records "positive" or "negative". This lets seen() report, in one list,
 * which callback ran, whether the dialog closed and which URL the activity opened. Further tests
 * check the broadcasts from InterceptViewListener, and how the start-off and end-off intercept
 * callbacks change the online state and EndOffInterveneDialog's shown flag.
 */
package com.didi.sdk.business.core.carstatus

import android.app.Activity
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.api.DialogServiceProvider.DialogCallback
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.DialogButtonInfo
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider.SetOnlineStatusResponse
import com.didi.sdk.business.view.dialog.DialogWrapper
import com.peltelin.driver.home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CarStatusDialogsTest {
    /**
     * A real activity is used because the listeners start activities from it, and its shadow
     * records the intents.
     */
    private val activity: Activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val events = mutableListOf<String>()
    /**
     * Overriding dismissAllowingStateLoss to record only means a dismiss needs no fragment
     * manager.
     */
    private val dialog = DialogWrapper(object : DialogFragment() {
        override fun dismissAllowingStateLoss() {
            events += "dismiss"
        }
    })
    private val callback = object : DialogCallback<Any> {
        override fun onPositive(dialogOrderId: String?, response: Any?, key: String?) {
            events += "positive"
        }

        override fun onNegative(dialogOrderId: String?, response: Any?, key: String?) {
            events += "negative"
        }
    }

    private fun button(url: String) = DialogButtonInfo().also { it.url = url }

    private fun data(left: String, right: String) =
        SetOnlineStatusResponse.SetOnlineStatusData().also { it.left_url = left; it.right_url = right }

    /**
     * Reads the private shown field by reflection; getBoolean(null) works because the field is
     * static.
     */
    private fun dialogShowing() =
        EndOffInterveneDialog::class.java.getDeclaredField("shown").apply { isAccessible = true }.getBoolean(null)

    /** The events so far and the URL opened since, as one list; clears both. */
    private fun seen(): List<String> {
        // Takes at most one started intent; when nothing was opened the value is null and adds
        // nothing to the list.
        val opened = shadowOf(activity).nextStartedActivity?.dataString
        // Clearing after the list is built keeps each assertion to the events since the previous
        // call.
        return (events + listOfNotNull(opened)).also { events.clear() }
    }

    @Test
    fun buttonListenersCallBackOpenTheUrlAndDismiss() {
        SystemInterceptDialogListener(button("a://s"), callback, activity, dialog).run {
            // cancel on the system intercept listener does nothing at all: no callback, no
            // dismiss, no URL.
            cancel()
            assertEquals(emptyList<String>(), seen())
            submit()
            // The order is callback first, then dismiss, then the URL is opened.
            assertEquals(listOf("positive", "dismiss", "a://s"), seen())
        }
        AlertDialogListener(button("a://ok"), callback, activity, dialog, button("a://no")).run {
            submit()
            assertEquals(listOf("positive", "dismiss", "a://ok"), seen())
            cancel()
            assertEquals(listOf("negative", "dismiss", "a://no"), seen())
        }
        // With both buttons null, each press still dismisses but neither calls back nor opens a
        // URL.
        AlertDialogListener(null, callback, activity, dialog, null).run {
            submit()
            cancel()
            assertEquals(listOf("dismiss", "dismiss"), seen())
        }
    }

    @Test
    fun oldListenersOpenLeftOrRightUrl() {
        // With true, submit dismisses and opens right_url, while cancel does nothing.
        OldInfoDialogListener(true, data("a://l", "a://r"), activity, dialog).run {
            cancel()
            assertEquals(emptyList<String>(), seen())
            submit()
            assertEquals(listOf("dismiss", "a://r"), seen())
        }
        // With false and an empty left_url, submit only dismisses.
        OldInfoDialogListener(false, data("", "a://r"), activity, dialog).submit()
        assertEquals(listOf("dismiss"), seen())
        // With a null activity, submit dismisses and opens nothing.
        OldInfoDialogListener(false, data("a://l", "a://r"), null, dialog).submit()
        assertEquals(listOf("dismiss"), seen())
        OldInterceptDialogListener(data("a://l", "a://r"), dialog, activity).run {
            cancel()
            // In the intercept variant, cancel opens right_url and submit opens left_url, and both
            // dismiss first.
            assertEquals(listOf("dismiss", "a://r"), seen())
            submit()
            assertEquals(listOf("dismiss", "a://l"), seen())
        }
    }

    @Test
    fun interceptViewBroadcastsByScheme() {
        val sent = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents
        InterceptViewListener().run {
            // These three clicks produce two broadcasts, in the order listed in the assertion
            // below.
            onButtonClick(2, 4, null)
            onButtonClick(2, 1, null)
            onButtonClick(1, 1, null)
        }
        assertEquals(listOf("action_finish_trip_end_page", "action_finish_trip_end_page_resume_countdown"),
            sent.map { it.action })
    }

    @Test
    fun interceptCallbacksStartAndEndOff() {
        val service = OnlineStateBusinessService.getInstance()
        // A positive answer on the start-off intercept puts the service online.
        StartOffInterceptCallback().onPositive(null, null, null)
        assertTrue(service.isOnline)

        // The flag is set first, so the next assertion shows that onNegative clears it.
        EndOffInterveneDialog.setShowing(true)
        EndOffInterceptCallback(SetOnlineStatusResponse.InterceptData().also { it.type = 2 }).run {
            onNegative(null, null, null)
            assertFalse(dialogShowing())
            EndOffInterveneDialog.setShowing(true)
            // For type 2, a positive answer also clears the flag and leaves the service online.
            // The type 1 positive answer below takes it offline.
            onPositive(null, null, null)
        }
        assertTrue(service.isOnline)
        assertFalse(dialogShowing())
        EndOffInterceptCallback(SetOnlineStatusResponse.InterceptData().also { it.type = 1 }).onPositive(null, null, null)
        assertFalse(service.isOnline)
    }
}
