/*
 * Fetches the choose-order page for a travel ID, routing the reply through
 * SfcChooseOrderPageCallback.
 */
package com.didi.sdk.business.core.sfc.chooseorder.viewmodel

import com.didi.sdk.business.core.sfc.chooseorder.api.SFCChooseOrderBiz

internal suspend fun SFCChooseOrderViewModel.getSfcChooseOrderPage(travelId:String) {
    SFCChooseOrderBiz.getSfcChooseOrderPage(travelId, SfcChooseOrderPageCallback(this))
}
