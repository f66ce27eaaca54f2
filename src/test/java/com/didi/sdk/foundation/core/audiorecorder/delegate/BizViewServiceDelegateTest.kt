/*
 * Checks that BizViewServiceDelegate asks its BizViewService for four mic-permission tip dialogs
 * built from string resources. It also checks that the delegate logs each show, each button press
 * and the trip-check timeout. The fake service records each dialog's texts and keeps its two click
 * runnables, so the test can press buttons itself. The delegate takes the service from a lambda,
 * and a lambda returning null makes showing fail.
 */
package com.didi.sdk.foundation.core.audiorecorder.delegate

import android.content.Context
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.core.audiorecorder.R
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService
import java.time.Duration
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class BizViewServiceDelegateTest {
    // One entry per service call: the four dialog texts joined by "|", or "toast" and its message.
    private val shown = mutableListOf<String>()
    // Positive and negative runnables, in the order the dialogs were shown.
    private val clicks = mutableListOf<Pair<Runnable, Runnable>>()
    private val service = object : BizViewService {
        override fun showToast(msg: String) { shown += "toast $msg" }

        override fun showDialog(activity: FragmentActivity, title: String?, content: String?, positiveText: String?,
                                positiveClick: Runnable, negativeText: String?, negativeClick: Runnable): BizViewService.BizDialog {
            shown += "$title|$content|$positiveText|$negativeText"
            clicks += positiveClick to negativeClick
            return object : BizViewService.BizDialog {}
        }

        override fun createPermissionFloatCardView(context: Context) = object : BizViewService.BizPermissionFloatCardView {}
    }

    /** What the mic permission manager logged since the last call. */
    private fun heard() = ShadowLog.getLogsForTag("AudioRecorder").map { it.msg }.filter { it.startsWith("MicPermissionManager") }
        .map { it.substringAfter("-> ") }.also { ShadowLog.clear() }

    @Test
    fun dialogsAndButtons() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The service is fetched through the lambda each time it is used.
        val delegate = BizViewServiceDelegate { service }
        var positives = 0
        ShadowLog.clear()
        // Only the default dialog gets a positive action here, so `positives` counts its positive
        // button.
        delegate.showDefaultDialog(activity, 1) { positives++ }
        delegate.showAutoEndOffDialog(activity, 2)
        delegate.showStartOffDialog(activity, 3)
        delegate.showTripCheckDialog(activity, 4)
        // Looks up the string resource named by the suffix through reflection on R.string, so each
        // scene's texts are found by name.
        fun text(name: String) = activity.getString(R.string::class.java.getField("hh_mic_permission_tips_dialog_$name").getInt(null))
        assertEquals(listOf("default", "auto_end_off", "start_off", "trip_check").map {
            "${text("title")}|${text("content_for_$it")}|${text("btn_go_settings")}|${text("btn_cancel")}"
        }, shown)
        // Positive button of the first dialog, the default one.
        clicks[0].first.run()
        // Negative button of the second dialog, auto-end-off.
        clicks[1].second.run()
        clicks[3].second.run() // ends the trip-check timeout
        // Idles well past any timeout. The trip-check dialog was already answered, so it logs no
        // timeout here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3))
        assertEquals(1, positives)
        // Each show logs its scene number with shown=true, and each press logs the scene and
        // whether it was the positive button.
        assertEquals((1..4).map { "onTipsDialogShown 场景$it shown=true" } + listOf("onTipsDialogBtnClicked 场景1 positive=true",
            "onTipsDialogBtnClicked 场景2 positive=false", "onTipsDialogBtnClicked 场景4 positive=false"), heard())
        // This time the trip-check dialog is left unanswered.
        delegate.showTripCheckDialog(activity, 4)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3))
        // Left alone, it logs a timeout after the show.
        assertEquals(listOf("onTipsDialogShown 场景4 shown=true", "onTripTipsDialogTimeout"), heard())

        shown.clear()
        delegate.showToast("t")
        assertNotNull(delegate.createPermissionFloatCard(activity))
        assertEquals(listOf("toast t"), shown)
        // A service of null shows nothing and returns null.
        assertNull(BizViewServiceDelegate { null }.showDefaultDialog(activity, 5))
        // The failed show is logged with shown=false.
        assertEquals(listOf("onTipsDialogShown 场景5 shown=false"), heard())
    }
}
