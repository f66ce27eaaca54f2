/*
 * Checks the dispatch dialog helpers against a real activity's fragment manager: hook dialogs
 * parsed from a message, pop-up info dialogs, their removal when the activity is recreated, and
 * the receipt event. shown idles the main looper first, because fragment transactions are
 * committed through it. It then lists the simple class names of the attached fragments.
 */
package lh

import android.os.Looper
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData
import com.didichuxing.omega.sdk.Omega
import com.peltelin.driver.home.MainActivity
import dmc.DmcMessage
import ih.DispatchPopDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DispatchTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val fm = activity.supportFragmentManager

    private fun shown() = fm.also { shadowOf(Looper.getMainLooper()).idle() }.fragments.map { it.javaClass.simpleName }

    @Test
    fun hookDialogsNeedATitleAndGetAKnowButton() {
        // An info with no title shows no dialog.
        DispatchDialogUtils.showDialog(activity, DialogInfo())
        assertEquals(emptyList<String>(), shown())

        // Parsing exceptionInfo yields an info whose single highlighted button of type 2 is added
        // by the parser; malformed JSON yields null rather than an exception.
        val info = DispatchDialogUtils.parseHookInfo(DmcMessage(0, DispatchDmcData.Data("""{"exceptionInfo":{"title":"Hook"}}""")))!!
        DispatchDialogUtils.showDialog(activity, info)
        val button = info.button.single()
        assertEquals(listOf("知道了", true, 2), listOf(button.text, button.is_highlight, button.type))
        assertEquals(listOf("HHDialogFragment"), shown())

        assertNull(DispatchDialogUtils.parseHookInfo(DmcMessage(0, DispatchDmcData.Data("{bad"))))
    }

    @Test
    fun popInfoNeedsButtonText() {
        // An empty button text means no dialog is shown.
        DispatchDialogUtils.showPopInfo(fm, activity, DispatchDmcData.PopInfo("pop", ""))
        assertTrue(shown().isEmpty())
        DispatchDialogUtils.showPopInfo(fm, activity, DispatchDmcData.PopInfo("pop", "OK"))
        assertEquals(listOf(DispatchPopDialog::class.java.simpleName), shown())
    }

    @Test
    fun dialogsShownWhenTheActivityIsRecreatedClose() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val info = DispatchDialogUtils.parseHookInfo(DmcMessage(0, DispatchDmcData.Data("""{"exceptionInfo":{"title":"Hook"}}""")))!!
        DispatchDialogUtils.showDialog(controller.get(), info)
        DispatchDialogUtils.showPopInfo(controller.get().supportFragmentManager, controller.get(), DispatchDmcData.PopInfo("pop", "OK"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, controller.get().supportFragmentManager.fragments.size)
        // Recreating the activity leaves the new fragment manager empty, so neither dialog comes
        // back from saved state.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Any>(), controller.get().supportFragmentManager.fragments)
    }

    @Test
    fun receiptIsReported() {
        Omega.clearEvents()
        DispatchReporter.reportReceiveMsg("d1", 2, 1, null, null)
        // source_type is removed before comparing, and the remaining map has exactly three keys,
        // so the two null arguments add no attributes.
        assertEquals(mapOf("dispatch_id" to "d1", "dispatch_status" to 2, "is_filter" to 1),
            Omega.getEvents().single { it.eventId == "hh_receive_msg_sw" }.allAttrs - "source_type")
    }
}
