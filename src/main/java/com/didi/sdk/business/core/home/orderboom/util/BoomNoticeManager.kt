/*
 * Adds an order-boom notice for a CalendarNoticeInfo, reports one success flag to the caller and
 * toasts the outcome. addBoomNotice wraps the caller's callback so every path ends in
 * handleAddNoticeResult, then branches on whether system notifications are enabled. When they are
 * off, a dialog offers the notification settings, and an app-state listener adds the notice once
 * the user returns. When they are on, the calendar permission group is requested and the network
 * call runs whether or not it is granted.
 */
package com.didi.sdk.business.core.home.orderboom.util

import com.didi.sdk.business.api.ActivityStack
import com.didi.sdk.business.api.AppStateMonitor
import com.didi.sdk.business.api.DialogHelper
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.PermissionHelper
import com.didi.sdk.business.api.PermissionService
import com.didi.sdk.business.api.ServiceEvents
import com.didi.sdk.business.api.ToastHelper2
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.api.BoomNoticeService
import com.didi.sdk.business.core.home.api.OrderBoomBiz
import com.didi.sdk.business.core.home.api.model.CalendarNoticeInfo
import com.didi.sdk.business.core.home.util.CalendarUtil
import com.didi.sdk.business.core.home.util.toCalendarEvent
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.tools.NotificationUtil
import com.didi.sdk.foundation.tools.getResString
import com.didi.sdk.tools.utils.ActivityUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object BoomNoticeManager {

    /**
     * Sends the notice request on both outcomes, so the permission only decides whether a calendar
     * event is also written.
     */
    private class RequestPermissionListener(private val info: CalendarNoticeInfo?, private val callback: BoomNoticeService.Callback?) : PermissionService.ResultListener {
        override fun onGranted(permission: PermissionService.Permission?) {
            callApiAddOrderBoomNotice(info, callback)
            // With permission granted, the notice is also written into the calendar
            val calendarEvent = info.toCalendarEvent() ?: return
            CalendarUtil.addEvent(calendarEvent)
        }

        override fun onDenied(permission: PermissionService.Permission?) {
            callApiAddOrderBoomNotice(info, callback)
        }
    }

    /**
     * Forwards the flag to the caller before toasting, so the caller sees the result first.
     */
    private fun handleAddNoticeResult(callback: BoomNoticeService.Callback?, result: Boolean) {
        callback?.onResult(result)

        if (result) {
            ToastHelper2.getInstance().showSuccess(getResString(R.string.hh_home_add_notice_success))
        } else {
            ToastHelper2.getInstance().showError(getResString(R.string.hh_home_add_notice_fail))
        }
    }

    /**
     * Wrapping the callback means every outcome, including early failures inside the helpers, gets
     * a toast, even when the caller passes a null callback.
     */
    fun addBoomNotice(info: CalendarNoticeInfo?, callback: BoomNoticeService.Callback?) {
        val handleCallback = BoomNoticeService.Callback {
            handleAddNoticeResult(callback, it)
        }

        if (!NotificationUtil.isNotificationEnabled()) {
            showPermissionDialog(info, handleCallback)
        } else {
            requestNotificationPermission(info, handleCallback)
        }
    }

    private fun showPermissionDialog(info: CalendarNoticeInfo?, callback: BoomNoticeService.Callback?) {
        val showContext = ActivityStack.getInstance().getTopActivity()
        // With no usable activity to host the dialog, the flow ends at once as a failure.
        if (ActivityUtils.isInvalid(showContext)) {
            callback?.onResult(false)
            return
        }

        // Button id 2: keep notifications off, button id 1: open the notification settings
        val builder = DialogServiceProvider.DialogInfo.Builder()
                .title(getResString(R.string.hh_home_notification_permission_tips_window_title))
                .content(getResString(R.string.hh_home_notification_permission_tips_window_content))
                .addButton(DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder()
                        .text(getResString(R.string.hh_home_not_open))
                        .id(2).build())
                .addButton(DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder()
                        .text(getResString(R.string.hh_home_go_open))
                        .id(1)
                        .highlight(true).build())
        val dialogInfo = builder.build()

        val result = DialogHelper.getInstance().showDialog(showContext, dialogInfo) { button, _, _ ->
            if (button == 1) {
                NotificationUtil.openNotificationSetting {
                    ToastHelper2.getInstance().showError(getResString(R.string.hh_home_notification_open_setting_fail_tip))
                }

                // Add the notice once the user comes back from the settings
                AppStateMonitor.getInstance().register(NotificationSettingListener(callback) {
                    callApiAddOrderBoomNotice(info, callback)
                })
            } else {
                // Any button other than id 1, such as id 2, reports failure.
                callback?.onResult(false)
            }
        }
        // A null from showDialog is taken as the dialog not being shown, so the flow fails instead
        // of waiting for a button.
        if (result == null) {
            callback?.onResult(false)
        }
    }

    private fun requestNotificationPermission(info: CalendarNoticeInfo?, callback: BoomNoticeService.Callback?) {
        // Requests the calendar group rather than a notification permission, because notifications
        // are already on when this runs.
        val permissions = PermissionHelper.getInstance().permissionGroups().calendar()
        PermissionHelper.getInstance().requestPermissions(permissions, RequestPermissionListener(info, callback))
    }

    private class NotificationSettingListener(
            val callback: BoomNoticeService.Callback?,
            val callApiAddNotice: () -> Unit
    ) : ServiceEvents.AppStateListener {
        /**
         * Acts only on state 1 and unregisters itself there, so later state changes cannot add the
         * notice a second time.
         */
        override fun onStateChanged(state: Int) {
            if (state == 1) {
                AppStateMonitor.getInstance().unregister(this)
                // Notifications are checked again because the user may come back from the settings
                // without enabling them.
                if (NotificationUtil.isNotificationEnabled()) {
                    callApiAddNotice.invoke()
                } else {
                    callback?.onResult(false)
                }
            }
        }

    }

    private fun callApiAddOrderBoomNotice(info: CalendarNoticeInfo?, callback: BoomNoticeService.Callback?) {
        // The loading dialog stays up until either network callback dismisses it.
        DialogHelper.getInstance().showLoading()

        GlobalScope.launch {
            val holder = OrderBoomBiz()
            // A null info still sends a request, with empty strings for the id and the type.
            holder.addNotice(info?.noticeId ?: "", info?.noticeType
                    ?: "", object : NetRequestCallback<BaseNetResponse> {
                override fun onReceiveResponse(id: String?, result: BaseNetResponse?) {
                    DialogHelper.getInstance().dismissLoading()
                    // Only errno 0 counts as success, so a null response or any other code reports
                    // false.
                    val success = result?.errno == 0
                    callback?.onResult(success)
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    DialogHelper.getInstance().dismissLoading()
                    callback?.onResult(false)
                }
            })
        }
    }

}
