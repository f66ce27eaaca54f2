/*
 * Stores the activities reply's data in the view model's data store, or stores null on error. It
 * then calls finishLoading in both cases so the shared loading step completes.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.model.SFCActResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

class SfcIndexActsCallback(val viewModel: SFCHomeViewModel) : NetRequestCallback<SFCActResponse> {
    override fun onReceiveResponse(id: String?, response: SFCActResponse?) {
        viewModel.dataStore.setActsData(response?.data)
        viewModel.finishLoading()
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        viewModel.dataStore.setActsData(null)
        viewModel.finishLoading()
    }

}
