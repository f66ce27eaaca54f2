/*
 * Reports a voice-assistant card switch event through the ReportSdk tracker, adding order_id only
 * when it is non-null.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.didi.sdk.business.api.ReportSdk
import annotations.Keep2

class VoiceAssistantOmegaUtil {
    companion object {
        @Keep2
        @JvmStatic
        fun trackCardSwitch(orderId:String?) {
            val params = mutableMapOf<String, Any>()
            orderId?.let {
                params["order_id"] = it
            }
            ReportSdk.getTracker().trackEvent("hh_voice_assistant_card_sw", params)
        }
    }
}
