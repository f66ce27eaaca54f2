/*
 * Shows microphone-permission prompt dialogs, toasts and a permission float card through a
 * business view service. The service comes from the constructor lambda, fetched again on each
 * call. Every dialog variant goes through showPermissionDialog, which logs the scene and reports
 * the outcome to the mic permission manager: whether a dialog was returned, and which button was
 * clicked. The trip-check variant also schedules a three-minute timeout task that either button
 * cancels. When the lambda yields null, nothing is displayed, the dialog and card methods return
 * null, and the dialog is reported as not shown.
 */
package com.didi.sdk.foundation.core.audiorecorder.delegate

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordBizHolder
import com.didi.sdk.foundation.core.audiorecorder.R
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService.BizDialog
import com.didi.sdk.foundation.core.audiorecorder.mic_permission.MicPermissionChecker
import com.didi.sdk.foundation.core.audiorecorder.mic_permission.MicPermissionChecker.InternalMicPermisCheckScene
import com.didi.sdk.tools.utils.Schedulers

/**
 * The lambda is invoked on every call rather than cached, so each method uses whatever service is
 * current at that moment; a null result turns that method into a no-op.
 */
class BizViewServiceDelegate(private val _acquireBizViewService: () -> AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService?) {

    /**
     * Kept as one shared instance so that Schedulers.removeCallbacks can match the exact Runnable
     * posted by showTripCheckDialog; a new lambda per call could not be removed.
     */
    private val _tripDialogTimeoutTask = Runnable { AudioRecordBizHolder.micPermissionManager().onTripTipsDialogTimeout() }

    /**
     * The timeout is 3 * 60 * 1000L = 180,000 ms.
     */
    companion object {

        // 行程确认弹窗展示后执行超时任务的时长，3分钟
        const val TRIP_TIPS_DIALOG_TIMEOUT_DURATION_IN_MILLIS: Long = 3 * 60 * 1000L

    }

    /**
     * 展示麦克风权限提醒弹窗, 弹窗内容为:
     * hh_mic_permission_tips_dialog_content_for_default
     */
    fun showDefaultDialog(
        curPage: FragmentActivity,
        @InternalMicPermisCheckScene scene: Int,
        positiveBtnClickListener: Runnable? = null): BizDialog? {
        // The listener is wrapped in a new Runnable, so the positive callback is non-null even
        // when no listener is given; the null negative callback means "cancel" only reports to the
        // manager.
        return showPermissionDialog(
            curPage,
            scene,
            curPage.resources.getString(R.string.hh_mic_permission_tips_dialog_content_for_default),
            Runnable { positiveBtnClickListener?.run() },
            null
        )
    }

    fun showToast(msg: String) {
        _acquireBizViewService()?.showToast(msg)
    }

    /**
     * 展示申请麦克风权限弹窗
     * @param positiveBtnClickCallback    点击 “去设置” 按钮的回调
     * @param negativeBtnClickCallback    点击 “取消” 按钮的回调
     */
    private fun showPermissionDialog(
        curPage: FragmentActivity,
        @InternalMicPermisCheckScene scene: Int,
        content: String?,
        positiveBtnClickCallback: Runnable?,
        negativeBtnClickCallback: Runnable? = null): BizDialog? {
        val resources = curPage.resources
        val manager = AudioRecordBizHolder
        manager.logger()
            .log("BizViewServiceDelegate -> 展示${MicPermissionChecker.sceneDesc(scene)}-麦克风权限提醒弹窗")

        val bizViewService = _acquireBizViewService()
        // Each button callback first notifies the manager, with true for the settings button and
        // false for cancel, and only then runs the caller's callback.
        val dialog = bizViewService?.showDialog(
            curPage,
            resources.getString(R.string.hh_mic_permission_tips_dialog_title),
            content,
            resources.getString(R.string.hh_mic_permission_tips_dialog_btn_go_settings),
            Runnable {
                manager.logger()
                    .log("BizViewServiceDelegate -> ${MicPermissionChecker.sceneDesc(scene)}-麦克风权限提醒弹窗“去设置”按钮点击")

                manager.micPermissionManager().onTipsDialogBtnClicked(scene, true)
                positiveBtnClickCallback?.run()
            },
            resources.getString(R.string.hh_mic_permission_tips_dialog_btn_cancel),
            Runnable {
                manager.logger()
                    .log("BizViewServiceDelegate -> ${MicPermissionChecker.sceneDesc(scene)}-麦克风权限提醒弹窗“取消”按钮点击")

                manager.micPermissionManager().onTipsDialogBtnClicked(scene, false)
                negativeBtnClickCallback?.run()
            })

        // Called after showDialog returns, on every path; it passes false when the service was
        // null or returned no dialog.
        manager.micPermissionManager().onTipsDialogShown(scene, dialog != null)
        return dialog
    }

    /**
     * 自动结束关闭时的麦克风权限提醒弹窗，弹窗内容为:
     * hh_mic_permission_tips_dialog_content_for_auto_end_off
     */
    fun showAutoEndOffDialog(
        curPage: FragmentActivity,
        @InternalMicPermisCheckScene scene: Int,
        positiveBtnClickListener: Runnable? = null): BizDialog? {
        // Same flow as showDefaultDialog; only the content string differs.
        return showPermissionDialog(
            curPage,
            scene,
            curPage.resources.getString(R.string.hh_mic_permission_tips_dialog_content_for_auto_end_off),
            Runnable { positiveBtnClickListener?.run() },
            null
        )
    }


    /**
     * 自动开始关闭时的麦克风权限提醒弹窗，弹窗内容为:
     * hh_mic_permission_tips_dialog_content_for_start_off
     */
    fun showStartOffDialog(
        curPage: FragmentActivity,
        @InternalMicPermisCheckScene scene: Int,
        positiveBtnClickListener: Runnable? = null): BizDialog? {
        return showPermissionDialog(
            curPage,
            scene,
            curPage.resources.getString(R.string.hh_mic_permission_tips_dialog_content_for_start_off),
            Runnable { positiveBtnClickListener?.run() },
            null
        )

    }

    /**
     * 创建麦克风权限申请提示卡片
     */
    fun createPermissionFloatCard(context: Context): AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService.BizPermissionFloatCardView? {
        // Null when no service is available; the result, null or not, is logged.
        val result = _acquireBizViewService()?.createPermissionFloatCardView(context)
        AudioRecordBizHolder
            .logger()
            .log("BizViewServiceDelegate -> 创建麦克风权限申请提示卡片组件：$result")

        return result
    }

    /**
     * 展示行程确认提示弹窗，弹窗内容为:
     * hh_mic_permission_tips_dialog_content_for_trip_check
     * 展示时开始超时计时，点击按钮后取消超时任务
     */
    fun showTripCheckDialog(
        curPage: FragmentActivity,
        @InternalMicPermisCheckScene scene: Int,
        positiveBtnClickListener: Runnable? = null): BizDialog? {
        val resources = curPage.resources
        // Posted before the dialog is requested. If neither button is clicked within 180,000 ms,
        // the task calls onTripTipsDialogTimeout on the mic permission manager.
        Schedulers.postDelayed(
            _tripDialogTimeoutTask,
            TRIP_TIPS_DIALOG_TIMEOUT_DURATION_IN_MILLIS
        )
        // Unlike the other variants, this passes a negative callback, so both buttons remove the
        // pending timeout.
        return showPermissionDialog(
            curPage,
            scene,
            resources.getString(R.string.hh_mic_permission_tips_dialog_content_for_trip_check),
            Runnable {
                // The timeout is removed before the caller's listener runs, so it cannot fire
                // after the user has answered.
                Schedulers.removeCallbacks(_tripDialogTimeoutTask)
                positiveBtnClickListener?.run()
            },
            Runnable { Schedulers.removeCallbacks(_tripDialogTimeoutTask) }
        )

    }
}
