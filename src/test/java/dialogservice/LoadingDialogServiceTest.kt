/*
 * Exercises the loading dialog service on a Robolectric main activity, and drives its timeouts by
 * advancing the paused main looper. start() resets AppTracking and builds a fresh activity before
 * each test. The first two tests call create, show and dismiss directly and read the dialog's
 * message view. The third test goes through the loading helper singletons and checks that the
 * dialog is attached to the activity built in start().
 */
package dialogservice

import android.content.ContextWrapper
import android.os.Looper
import android.widget.TextView
import com.didi.sdk.business.api.LoadingDialogHelper
import com.didi.sdk.business.api.LoadingHelper
import com.didi.sdk.tools.widgets.R
import com.peltelin.driver.home.MainActivity
import dialog.MessageDialog
import o70.AppTracking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoadingDialogServiceTest {
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        // Reset before the activity is built, so state from an earlier test does not carry into
        // this one.
        AppTracking.reset()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * Runs the main-looper tasks that fall due within ms milliseconds of simulated time; the
     * dialog timeouts below fire only through this.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun loadingShowsTheDefaultTipUntilItsTimeout() {
        val service = LoadingDialogService.create(activity, null, factory = null)
        service.show(2000)
        val text = (service.getInstance() as MessageDialog).findViewById<TextView>(R.id.message_dialog_text)
        assertEquals(activity.getString(R.string.kf_default_loading_tips), text.text.toString())
        // At 1999 ms of a 2000 ms timeout the dialog is still up; one more millisecond reaches the
        // timeout and hides it.
        idle(1999)
        assertTrue(service.isShowing())
        idle(1)
        assertFalse(service.isShowing())
        // The text view fetched before the timeout now shows the new message, so the same dialog
        // is reused after it was hidden.
        service.show("m")
        assertEquals("m", text.text.toString())
    }

    @Test
    fun dismissBeforeTheTimeoutCancelsIt() {
        val service = LoadingDialogService.create(activity, "x", factory = null)
        service.show(2000)
        service.dismiss()
        assertFalse(service.isShowing())
        // Shown without a timeout, the dialog is still up after 3000 ms, and the earlier 2000 ms
        // timeout, dismissed above, does not hide it.
        service.show()
        idle(3000)
        assertTrue(service.isShowing())
    }

    @Test
    fun loadingHelpersShowOnTheTopActivity() {
        LoadingHelper.getInstance().showLoading()
        val dialog = ShadowDialog.getLatestDialog() as MessageDialog
        assertTrue(dialog.isShowing)
        // The dialog's context wraps the activity, so its base context is the activity built in
        // start().
        assertSame(activity, (dialog.context as ContextWrapper).baseContext)
        LoadingDialogHelper.getInstance().dismissLoading()
        assertFalse(dialog.isShowing)
    }
}
