/*
 * Requests pre-cancel travel info for a travel ID, wrapping the view model in
 * PreCancelTravelInfoCallback.
 */
package com.didi.sdk.business.core.sfc.chooseorder.viewmodel

import com.didi.sdk.business.core.sfc.chooseorder.api.SFCChooseOrderBiz

internal suspend fun SFCChooseOrderViewModel.getPreCancelTravelInfo(travelId:String) {
    SFCChooseOrderBiz.getPreCancelTravelInfo(travelId, PreCancelTravelInfoCallback(this))
}
