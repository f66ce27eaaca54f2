/*
 * Builds each page request as a POST carrying tab_type and page_number and sends it through
 * NetRequestManager. The manager hands a parsed PagerInfo or an error back to the callback, and
 * both are passed on to the listener.
 */
package msglist

import com.didi.sdk.business.api.ApiEnvironment
import com.didi.sdk.business.core.msg.api.model.PagerInfo
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType

/**
 * Loads a page of the message center: POSTs tab_type and page_number to the base URL plus PATH.
 */
class MsgRequest {
    /**
     * Read only when the answer arrives, so a listener set or cleared after fetch still decides
     * who hears the reply; when it is null, the reply is dropped.
     */
    private var listener: Listener? = null

    interface Listener {
        fun onResult(info: PagerInfo?)
        fun onError()
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun fetch(tabType: Int, pageNumber: Int) {
        val param = NetParam.Builder()
            .setBaseUrl(ApiEnvironment.getInstance().baseUrl)
            .setPath(PATH)
            .setRequestType(NetRequestType.POST)
            .addParam("tab_type", tabType)
            .addParam("page_number", pageNumber)
            .build()
        NetRequestManager.getInstance().sendRequest(param, object : NetRequestCallback<PagerInfo> {
            override fun onReceiveResponse(id: String?, result: PagerInfo?) {
                listener?.onResult(result)
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                // The error response itself is not passed on, so the listener learns only that the
                // request failed.
                listener?.onError()
            }
        })
    }

    companion object {
        const val PATH = "dGetMsgList"
    }
}
