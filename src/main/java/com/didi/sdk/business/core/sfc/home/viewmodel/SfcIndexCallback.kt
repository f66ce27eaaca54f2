/*
 * Handles the index reply. A body with errno 0 and non-null data is applied through
 * handleIndexResponse only when it differs from the stored index. Any other reply takes the error
 * path, which clears both the stored index and the published index LiveData before finishing
 * loading.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.model.SFCIndexResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.google.gson.Gson

class SfcIndexCallback(val viewModel: SFCHomeViewModel) : NetRequestCallback<SFCIndexResponse> {
    override fun onReceiveResponse(id: String?, response: SFCIndexResponse?) {
        when (response?.errno == 0 && response?.data != null) {
            true -> {
                // only handle the response when the index data has changed
                if (Gson().toJson(viewModel.dataStore.getIndexData()) != Gson().toJson(response?.data)) {
                    viewModel.handleIndexResponse(response!!)
                } else {
                    viewModel.finishLoading()
                }
            }
            false -> onReceiveError(id, response)
        }
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        viewModel.loading.postValue(true)
        viewModel.dataStore.setIndexData(null)
        viewModel.sfcIndexLiveData.postValue(null)
        viewModel.finishLoading()
    }

}
