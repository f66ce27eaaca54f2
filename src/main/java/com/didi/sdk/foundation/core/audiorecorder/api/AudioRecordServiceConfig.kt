package com.didi.sdk.foundation.core.audiorecorder.api

import android.content.Context
import androidx.fragment.app.FragmentActivity

/**
 * What the recording service is configured with: the business managers it works through.
 */
class AudioRecordServiceConfig {

    interface AudioRecordBizManagers {

        interface BizPassportManager {
            interface LoginStateChangedListener
        }

        interface BizOnlineStateManager {
            interface OnlineStateChangedListener
        }

        interface BizOrderServingManager {
            interface OrderOrStateChangedListener

            interface TravelServingStateChangedListener
        }

        interface TtsService {
            interface TtsListener
        }

        /**
         * The app's dialogs, toasts and cards the recorder shows.
         */
        interface BizViewService {
            fun showToast(msg: String)

            /**
             * Shows a dialog with two buttons; null when none is shown.
             */
            fun showDialog(
                activity: FragmentActivity,
                title: String?,
                content: String?,
                positiveText: String?,
                positiveClick: Runnable,
                negativeText: String?,
                negativeClick: Runnable
            ): BizDialog?

            fun createPermissionFloatCardView(context: Context): BizPermissionFloatCardView?

            interface BizDialog

            interface BizPermissionFloatCardView
        }
    }
}
