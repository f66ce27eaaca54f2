package com.didi.sdk.business.core.carstatus

import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider

/**
 * The car's online state: the state [OnlineStateBusinessService] reports.
 */
class CarStatusManager private constructor() {

    fun isOnline() = OnlineStateBusinessService.getInstance().isOnline

    /** Takes the server's state as it is (no listener is told, no broadcast is sent). */
    fun setOnline(online: Boolean) = OnlineStateBusinessService.getInstance().setOnline(online)

    /**
     * Goes offline: the online state ends off (its listeners and broadcast). The flags, source,
     * reason and callback are logged only.
     */
    fun goOffline(
        force: Boolean, source: Int, reason: Int, silent: Boolean, showDialog: Boolean, fromUser: Boolean,
        callback: OnlineStateBusinessServiceProvider.OnlineStateListener?
    ) {
        ApiLogger.getInstance().info(TAG, "goOffline force=$force source=$source reason=$reason silent=$silent " +
                "dialog=$showDialog user=$fromUser callback=$callback")
        OnlineStateBusinessService.getInstance().endOff(OnlineStateBusinessServiceProvider.EndOffParams.create())
    }

    companion object {
        const val TAG = "CarStatus"
        private val INSTANCE = CarStatusManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
