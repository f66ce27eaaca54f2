/*
 * Extension on SFCHomeViewModel that hands travel-publish parameters to SFCHomeBiz.publish.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.api.SFCHomeBiz

/**
 * 发布行程
 */
suspend fun SFCHomeViewModel.publishTravel(params: Map<String, Any>, block: (Boolean, String) -> Unit) {
    // block is never called here; it goes to PublishTravelCallback along with this view model.
    SFCHomeBiz.publish(params, PublishTravelCallback(block, this))
}
