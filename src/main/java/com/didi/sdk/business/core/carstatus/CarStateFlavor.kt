/*
 * Applies a get-online-status reply to the CarStatusManager singleton and sends the record config
 * to the audio recorder. When the reply's data asks for offline, the driver is forced offline.
 * Otherwise the online flag is copied, the location report interval is set from the resulting
 * state, and the matching action is broadcast with the record permission flag.
 */
package com.didi.sdk.business.core.carstatus

import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.core.locationreport.api.LocationReportBusinessService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.didi.sdk.business.api.BusinessApi

class CarStateFlavor {

    companion object {

        @JvmStatic
        fun notifyRecordService() {
            AudioRecordService.getInstance().sendCommand(
                1,
                BusinessApi.getInstance().recordConfig,
                null
            )
        }

        @JvmStatic
        fun handleGetOnlineResponse(resp: OnlineStateBusinessServiceProvider.GetOnlineStatusResponse?): Any? {
            // A null reply, a nonzero errno or null data skips all side effects and returns null.
            // Otherwise the value of whichever branch ran is returned.
            if (resp != null && resp.errno == 0) {
                return resp.data?.run {
                    val carModel = CarStatusManager.getInstance()
                    if (needOffline == 1){
                        // server asks the driver to go offline
                        carModel.goOffline(false, 3, 99, true,
                            false,
                            false,
                            null)
                    }else {
                        carModel.setOnline(this.isOnline == 1)
                        // The state is read back from the manager after setOnline, so the interval
                        // and the broadcast follow what the manager holds.
                        val interval = if (carModel.isOnline()) 9999 else 10000
                        LocationReportBusinessService.getInstance().setReportInterval(interval)
                        BroadcastUtil.sendBroadcast(if (carModel.isOnline()) "action_start_off_success" else "action_car_status_off", { intent ->
                            intent.putExtra("recordProtocolFlag", isRecordPermission)
                        })
                    }
                }
            }
            return null
        }
    }
}
