package com.peltelin.driver.order_serving.serving.component.recommendpsg.utils

import com.didichuxing.apollo.sdk.Apollo

object RecommendPsgUtil {
    const val TOGGLE_RECOMMEND_PSG = "hh_driver_recommend_passenger"

    /**
     * The recommended-passenger card is on when its toggle allows it (off unless set).
     */
    @JvmStatic
    fun isRecommendEnabled(): Boolean = Apollo.getToggle(TOGGLE_RECOMMEND_PSG).allow()
}
