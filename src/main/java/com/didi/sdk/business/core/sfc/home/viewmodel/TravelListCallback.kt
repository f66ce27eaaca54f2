/*
 * Stores the travel-list reply's data in the view model's data store, or stores null on error. It
 * then calls finishLoading in both cases.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.model.SFCTravelResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

class TravelListCallback(val viewModel: SFCHomeViewModel) : NetRequestCallback<SFCTravelResponse> {
    override fun onReceiveResponse(id: String?, response: SFCTravelResponse?) {
        // A null response also stores null here, the same as the error path.
        viewModel.dataStore.setTravelList(response?.data)
        viewModel.finishLoading()
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        viewModel.dataStore.setTravelList(null)
        viewModel.finishLoading()
    }

}
