/*
 * Turns permission and location-mode prompt texts into plain strings by reading Android string
 * resources from the application context held by BusinessApi. A single lazily created Resources
 * handle is shared by every getter, so the first getter call triggers the lookup of that context,
 * and BusinessApi must already hold it by then. Each getter is a one-line lookup of one string id
 * and keeps no other state, so the text is read anew on each call.
 */
package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.BusinessApi

/**
 * Holds no instance members; all access goes through the companion object.
 */
class KFPermissionConstants {

    companion object {

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls from several threads
         * still create this only once; after that the same Resources object serves every getter.
         */
        private val res by lazy {
            BusinessApi.instance().appContext.resources
        }

        /**
         * JvmStatic lets Java callers write KFPermissionConstants.micDialogContentTripCheck()
         * instead of going through Companion; every getter below carries it for the same reason.
         */
        @JvmStatic
        fun micDialogContentTripCheck(): String {
            return res.getString(R.string.kf_mic_permission_tips_dialog_content_for_trip_check)
        }

        @JvmStatic
        fun micDialogContentStartOff(): String {
            return res.getString(R.string.kf_mic_permission_tips_dialog_content_for_start_off)
        }

        @JvmStatic
        fun sdcardWindowContent(): String {
            return res.getString(R.string.kf_sdcard_permission_tips_window_content)
        }

        /**
         * Location toggle texts cover three modes (off, GPS only, net only). Each mode has a
         * dialog title and content plus a card title and content, twelve getters in all, spread
         * through the list in no particular order.
         */
        @JvmStatic
        fun locToggleDialogTitleGpsOnly(): String {
            return res.getString(R.string.kf_loc_toggle_tips_dialog_title_for_mode_gps_only)
        }

        /**
         * Background location has both card and dialog variants, while foreground location has
         * only a card title and content, and plain location permission only a window title and
         * content.
         */
        @JvmStatic
        fun locBackgroundDialogTitle(): String {
            return res.getString(R.string.kf_loc_background_permission_tips_dialog_title)
        }

        @JvmStatic
        fun locWindowTitle(): String {
            return res.getString(R.string.kf_loc_permission_tips_window_title)
        }

        @JvmStatic
        fun locToggleDialogContentGpsOnly(): String {
            return res.getString(R.string.kf_loc_toggle_tips_dialog_content_for_mode_gps_only)
        }

        @JvmStatic
        fun locToggleCardContentNetOnly(): String {
            return res.getString(R.string.kf_loc_toggle_tips_card_content_for_mode_net_only)
        }

        @JvmStatic
        fun locToggleDialogContentNetOnly(): String {
            return res.getString(R.string.kf_loc_toggle_tips_dialog_content_for_mode_net_only)
        }

        @JvmStatic
        fun locToggleDialogTitleNetOnly(): String {
            return res.getString(R.string.kf_loc_toggle_tips_dialog_title_for_mode_net_only)
        }

        @JvmStatic
        fun locBackgroundCardTitle(): String {
            return res.getString(R.string.kf_loc_background_permission_tips_card_title)
        }

        /**
         * Camera and sdcard texts each have a window title and content plus a dialog title and
         * content, four getters per permission.
         */
        @JvmStatic
        fun cameraWindowTitle(): String {
            return res.getString(R.string.kf_camera_permission_tips_window_title)
        }

        @JvmStatic
        fun locToggleCardContentGpsOnly(): String {
            return res.getString(R.string.kf_loc_toggle_tips_card_content_for_mode_gps_only)
        }

        @JvmStatic
        fun locWindowContent(): String {
            return res.getString(R.string.kf_loc_permission_tips_window_content)
        }

        @JvmStatic
        fun micWindowTitle(): String {
            return res.getString(R.string.kf_mic_permission_tips_window_title)
        }

        @JvmStatic
        fun locToggleDialogContentOff(): String {
            return res.getString(R.string.kf_loc_toggle_tips_dialog_content_for_off)
        }

        @JvmStatic
        fun micDialogTitle(): String {
            return res.getString(R.string.kf_mic_permission_tips_dialog_title)
        }

        @JvmStatic
        fun locToggleCardTitleNetOnly(): String {
            return res.getString(R.string.kf_loc_toggle_tips_card_title_for_mode_net_only)
        }

        @JvmStatic
        fun locToggleCardContentOff(): String {
            return res.getString(R.string.kf_loc_toggle_tips_card_content_for_off)
        }

        @JvmStatic
        fun micWindowContent(): String {
            return res.getString(R.string.kf_mic_permission_tips_window_content)
        }

        @JvmStatic
        fun sdcardDialogTitle(): String {
            return res.getString(R.string.kf_sdcard_permission_tips_dialog_title)
        }

        @JvmStatic
        fun locForegroundCardTitle(): String {
            return res.getString(R.string.kf_loc_foreground_permission_tips_card_title)
        }

        @JvmStatic
        fun micDialogContentAutoEndOff(): String {
            return res.getString(R.string.kf_mic_permission_tips_dialog_content_for_auto_end_off)
        }

        @JvmStatic
        fun locBackgroundCardContent(): String {
            return res.getString(R.string.kf_loc_background_permission_tips_card_content)
        }

        @JvmStatic
        fun locToggleCardTitleGpsOnly(): String {
            return res.getString(R.string.kf_loc_toggle_tips_card_title_for_mode_gps_only)
        }

        @JvmStatic
        fun cameraWindowContent(): String {
            return res.getString(R.string.kf_camera_permission_tips_window_content)
        }

        @JvmStatic
        fun cameraDialogContent(): String {
            return res.getString(R.string.kf_camera_permission_tips_dialog_content)
        }

        @JvmStatic
        fun locToggleCardTitleOff(): String {
            return res.getString(R.string.kf_loc_toggle_tips_card_title_for_off)
        }

        @JvmStatic
        fun locForegroundCardContent(): String {
            return res.getString(R.string.kf_loc_foreground_permission_tips_card_content)
        }

        @JvmStatic
        fun sdcardWindowTitle(): String {
            return res.getString(R.string.kf_sdcard_permission_tips_window_title)
        }

        @JvmStatic
        fun cameraDialogTitle(): String {
            return res.getString(R.string.kf_camera_permission_tips_dialog_title)
        }

        @JvmStatic
        fun locToggleDialogTitleOff(): String {
            return res.getString(R.string.kf_loc_toggle_tips_dialog_title_for_off)
        }

        @JvmStatic
        fun locBackgroundDialogContent(): String {
            return res.getString(R.string.kf_loc_background_permission_tips_dialog_content)
        }

        @JvmStatic
        fun sdcardDialogContent(): String {
            // Resources.getString throws NotFoundException when the id has no entry, so any new
            // getter needs its matching string defined under the same R.
            return res.getString(R.string.kf_sdcard_permission_tips_dialog_content)
        }
    }
}
