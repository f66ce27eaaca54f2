/*
 * Sends two fixed event ids through ReportSdk's shared instance, one call per event, with no
 * attributes attached.
 */
package com.peltelin.driver.util

import com.didi.sdk.business.api.ReportSdk

/**
 * Events of the recommended-passenger card.
 */
object RecommendPsgTrack {
    const val EVENT_SHOW = "hh_recommend_psg_card_sw"
    const val EVENT_REPLAY = "hh_recommend_psg_card_replay"

    @JvmStatic
    fun trackShow() = ReportSdk.getInstance().trackEvent(EVENT_SHOW)

    @JvmStatic
    fun trackReplay() = ReportSdk.getInstance().trackEvent(EVENT_REPLAY)
}
