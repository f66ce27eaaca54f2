/*
 * Supplies the localized titles and contents of the permission prompts, grouped by permission
 * (camera, microphone, external storage, location, calendar, Bluetooth, notifications) and by
 * prompt style. Every public property is a computed getter that calls getString on a shared
 * Resources handle each time it is read, so no text is cached. Only the Resources handle and the
 * app name are held, and each is filled lazily on first use. Four texts (the storage window
 * content, the two background-location contents and the notification window content) are format
 * strings that receive the app name as their single argument.
 */
package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.AppInfoProvider
import com.didi.sdk.business.api.HHSystem

/**
 * 权限提示所用的文案
 *
 * 说明：封装权限提示全局使用的标题与内容
 *
 */
class HHPermissionConstants {
    companion object {
        //    -----------------------------------------------【常量】--------------------------------------------
        /**
         * 资源
         */
        private val resources by lazy {
            // Runs once, on the first read of any text property, and keeps the Resources object of
            // the application context from then on. The lookup therefore depends on HHSystem being
            // able to supply appContext at that moment, not when the class is loaded. Kotlin's
            // default lazy is synchronized, so concurrent first reads from several threads still
            // run this block only once. If it throws, nothing is stored and the next read tries
            // again.
            HHSystem.getInstance().appContext.resources
        }

        /**
         * app名称
         */

        private val appName: String by lazy {
            // Resolved only when one of the four format-string getters is first read, and then
            // reused for the life of the process. A later change to what AppInfoProvider returns
            // is not picked up. It is passed as the single format argument to getString(id,
            // appName), which follows String.format rules: for example, a resource text of "%1$s
            // needs storage access" with an app name of "Demo" yields "Demo needs storage access".
            // Like the resources handle, it uses the synchronized default of lazy, and a thrown
            // exception leaves it unset for a retry on the next read.
            AppInfoProvider.getInstance().getAppName()
        }

        //    -----------------------------------------------【相机】--------------------------------------------
        /**
         * 样式1-弹窗标题
         */
        @JvmStatic
        val cameraWindowTitle: String
            get() = resources.getString(R.string.hh_camera_permission_tips_window_title)

        /**
         * 样式1-弹窗内容
         */
        @JvmStatic
        val cameraWindowContent: String
            get() = resources.getString(R.string.hh_camera_permission_tips_window_content)

        /**
         * 样式2-Dialog标题
         */
        @JvmStatic
        val cameraDialogTitle: String
            get() = resources.getString(R.string.hh_camera_permission_tips_dialog_title)

        /**
         * 样式2-Dialog内容
         */
        @JvmStatic
        val cameraDialogContent: String
            get() = resources.getString(R.string.hh_camera_permission_tips_dialog_content)
        //    -----------------------------------------------【麦克风】--------------------------------------------
        /**
         * 样式1-弹窗标题
         */
        @JvmStatic
        val micWindowTitle: String
            get() = resources.getString(R.string.hh_mic_permission_tips_window_title)

        /**
         * 样式1-弹窗内容
         */
        @JvmStatic
        val micWindowContent: String
            get() = resources.getString(R.string.hh_mic_permission_tips_window_content)

        /**
         * 样式2-Dialog标题
         */
        @JvmStatic
        val micDialogTitle: String
            get() = resources.getString(R.string.hh_mic_permission_tips_dialog_title)

        /**
         * 样式2-Dialog内容
         * 开关开启的弹窗内容
         */
        @JvmStatic
        val micStartOffDialogContent: String
            get() = resources.getString(R.string.hh_mic_permission_tips_dialog_content_for_start_off)

        /**
         * 样式2-Dialog内容
         * 自动结束的弹窗内容
         */
        @JvmStatic
        val micAutoEndOffDialogContent: String
            get() = resources.getString(R.string.hh_mic_permission_tips_dialog_content_for_auto_end_off)

        /**
         * 样式2-Dialog内容
         * 行程检测的弹窗内容
         */
        @JvmStatic
        val micTripCheckDialogContent: String
            get() = resources.getString(R.string.hh_mic_permission_tips_dialog_content_for_trip_check)

        //    -----------------------------------------------【外置存储】--------------------------------------------
        /**
         * 样式1-弹窗标题
         */
        @JvmStatic
        val sdcardWindowTitle: String
            get() = resources.getString(R.string.hh_sdcard_permission_tips_window_title)

        /**
         * 样式1-弹窗内容
         */
        @JvmStatic
        val sdcardWindowContent: String
            get() = resources.getString(R.string.hh_sdcard_permission_tips_window_content, appName)

        /**
         * 样式2-Dialog标题
         */
        @JvmStatic
        val sdcardDialogTitle: String
            get() = resources.getString(R.string.hh_sdcard_permission_tips_dialog_title)
        /**
         * 样式2-Dialog内容
         */
        @JvmStatic
        val sdcardDialogContent: String
            get() = resources.getString(R.string.hh_sdcard_permission_tips_dialog_content)

        //    -----------------------------------------------【定位】--------------------------------------------
        /**
         * 样式1-弹窗标题
         */
        @JvmStatic
        val locWindowTitle: String
            get() = resources.getString(R.string.hh_loc_permission_tips_window_title)

        /**
         * 样式1-弹窗内容
         */
        @JvmStatic
        val locWindowContent: String
            get() = resources.getString(R.string.hh_loc_permission_tips_window_content)

        /**
         * 样式3-前台
         * 卡片标题
         */
        @JvmStatic
        val locForegroundCardTitle: String
            get() = resources.getString(R.string.hh_loc_foreground_permission_tips_card_title)
        /**
         * 样式3-前台
         * 卡片内容
         */
        @JvmStatic
        val locForegroundCardContent: String
            get() = resources.getString(R.string.hh_loc_foreground_permission_tips_card_content)

        /**
         * 样式3-后台
         * 弹窗内容
         */
        @JvmStatic
        val locBackgroundDialogContent: String
            get() = resources.getString(R.string.hh_loc_background_permission_tips_dialog_content, appName)

        /**
         * 样式3-后台
         * 弹窗标题
         */
        @JvmStatic
        val locBackgroundDialogTitle: String
            get() = resources.getString(R.string.hh_loc_background_permission_tips_dialog_title)

        /**
         * 样式3-后台
         * 卡片内容
         */
        @JvmStatic
        val locBackgroundCardContent: String
            get() = resources.getString(R.string.hh_loc_background_permission_tips_card_content, appName)

        /**
         * 样式3-后台
         * 卡片标题
         */
        @JvmStatic
        val locBackgroundCardTitle: String
            get() = resources.getString(R.string.hh_loc_background_permission_tips_card_title)

        /**
         * 样式4-定位开关
         * 卡片内容-关闭定位
         */
        @JvmStatic
        val locToggleOffCardContent: String
            get() = resources.getString(R.string.hh_loc_toggle_tips_card_content_for_off)

        /**
         * 样式4-定位开关
         * 弹窗标题-关闭定位
         */
        @JvmStatic
        val locToggleOffDialogTitle: String
            get() = resources.getString(R.string.hh_loc_toggle_tips_dialog_title_for_off)

        /**
         * 样式4-定位开关
         * 弹窗内容-关闭定位
         */
        @JvmStatic
        val locToggleOffDialogContent: String
            get() = resources.getString(R.string.hh_loc_toggle_tips_dialog_content_for_off)

        /**
         * 样式4-定位开关
         * 卡片标题-关闭定位
         */
        @JvmStatic
        val locToggleOffCardTitle: String
            get() = resources.getString(R.string.hh_loc_toggle_tips_card_title_for_off)

        /**
         * 样式4-定位开关
         * 卡片标题-仅GPS模式
         */
        @JvmStatic
        val locToggleGpsOnlyCardTitle: String
            get() = resources.getString(R.string.hh_loc_toggle_tips_card_title_for_mode_gps_only)

        /**
         * 样式4-定位开关
         * 卡片内容-仅GPS模式
         */
        @JvmStatic
        val locToggleGpsOnlyCardContent: String
            get() = resources.getString(R.string.hh_loc_toggle_tips_card_content_for_mode_gps_only)

        /**
         * 样式4-定位开关
         * 弹窗标题-仅GPS模式
         */
        @JvmStatic
        val locToggleGpsOnlyDialogTitle: String
            get() = resources.getString(R.string.hh_loc_toggle_tips_dialog_title_for_mode_gps_only)

        /**
         * 样式4-定位开关
         * 弹窗内容-仅GPS模式
         */
        @JvmStatic
        val locToggleGpsOnlyDialogContent: String
            get() = resources.getString(R.string.hh_loc_toggle_tips_dialog_content_for_mode_gps_only)

        /**
         * 样式4-定位开关
         * 卡片标题-仅Net模式
         */
        @JvmStatic
        val locToggleNetOnlyCardTitle: String
            get() = resources.getString(R.string.hh_loc_toggle_tips_card_title_for_mode_net_only)

        /**
         * 样式4-定位开关
         * 卡片内容-仅Net模式
         */
        @JvmStatic
        val locToggleNetOnlyCardContent: String
            get() = resources.getString(R.string.hh_loc_toggle_tips_card_content_for_mode_net_only)

        /**
         * 样式4-定位开关
         * 弹窗内容-仅Net模式
         */
        @JvmStatic
        val locToggleNetOnlyDialogContent: String
            get() = resources.getString(R.string.hh_loc_toggle_tips_dialog_content_for_mode_net_only)

        /**
         * 样式4-定位开关
         * 弹窗标题-仅Net模式
         */
        @JvmStatic
        val locToggleNetOnlyDialogTitle: String
            get() = resources.getString(R.string.hh_loc_toggle_tips_dialog_title_for_mode_net_only)
        //    -----------------------------------------------【日历】--------------------------------------------
        /**
         * 样式1-弹窗内容
         */
        @JvmStatic
        val calendarWindowContent: String
            get() = resources.getString(R.string.hh_calendar_permission_tips_window_content)

        /**
         * 样式1-弹窗标题
         */
        @JvmStatic
        val calendarWindowTitle: String
            get() = resources.getString(R.string.hh_calendar_permission_tips_window_title)

        //    -----------------------------------------------【蓝牙】--------------------------------------------
        /**
         * 样式1-弹窗标题
         */
        @JvmStatic
        val bluetoothWindowTitle: String
            get() = resources.getString(R.string.hh_bluetooth_permission_tips_window_title)

        /**
         * 样式1-弹窗内容
         */
        @JvmStatic
        val bluetoothWindowContent: String
            get() = resources.getString(R.string.hh_bluetooth_permission_tips_window_content)

        //    -----------------------------------------------【通知】--------------------------------------------
        /**
         * 样式1-弹窗标题
         */
        @JvmStatic
        val notificationWindowTitle: String
            get() = resources.getString(R.string.hh_notification_permission_tips_window_title)

        /**
         * 样式1-弹窗内容
         */
        @JvmStatic
        val notificationWindowContent: String
            get() = resources.getString(R.string.hh_notification_permission_tips_window_content, appName)

    }
}
