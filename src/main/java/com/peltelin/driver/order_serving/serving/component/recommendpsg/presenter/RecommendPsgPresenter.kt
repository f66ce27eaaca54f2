/*
 * Fetches a passenger recommendation for an order, shows or hides a view based on the server
 * reply, and announces the result in a local broadcast. Call setView before bindPresenter and
 * requestRecommend, because every view call goes through the nullable view and is skipped while it
 * is unset. A shown recommendation is kept so that replayRecommendData can broadcast it again
 * later.
 */
package com.peltelin.driver.order_serving.serving.component.recommendpsg.presenter

import android.content.Context
import android.os.Bundle
import android.view.View

import com.didi.sdk.business.api.SceneService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.didi.sdk.tools.utils.TextUtil
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgResponse
import com.peltelin.driver.order_serving.serving.component.recommendpsg.net.RecommendPsgRequest
import com.peltelin.driver.order_serving.serving.component.recommendpsg.utils.RecommendPsgUtil
import com.peltelin.driver.order_serving.serving.component.recommendpsg.view.IRecommendPsgView
import com.peltelin.driver.util.RecommendPsgTrack

class RecommendPsgPresenter(context: Context) {
    private var mView: IRecommendPsgView? = null
    /**
     * Last recommendation that was shown. Only a later reply that also qualifies to show replaces
     * it, and replayRecommendData reads it.
     */
    private var mData: RecommendPsgResponse.Data? = null

    fun bindPresenter() {
        mView?.setPresenter(this)
    }

    fun setView(view: IRecommendPsgView) {
        mView = view
    }

    fun clear() {}
    fun requestRecommend(oid: String) {
        // When the check is off, no request is made and the view keeps its current visibility.
        if (!RecommendPsgUtil.isRecommendEnabled()) {
            return
        }
        RecommendPsgRequest().requestRecommendPsg(oid, null, object : NetRequestCallback<RecommendPsgResponse> {
            override fun onReceiveResponse(reqId: String?, response: RecommendPsgResponse?) {
                // A null reply or any nonzero errno hides the view and sends no broadcast.
                if (response == null || response.errno != 0) {
                    mView?.setViewVisible(View.GONE)
                    return
                }
                val data = response.data
                if (data != null) {
                    val util = TextUtil
                    // Only show when the server asks for it and the recommendation carries a request id
                    if (data.showType == 1 && !util.isEmpty(data.requestId)) {
                        mData = data
                        mView?.setViewVisible(View.VISIBLE)
                        mView?.setRecommendInfo(data)
                        if (!util.isEmpty(data.sceneKey)) {
                            // A missing priority is passed as level 0.
                            SceneService.getInstance().dispatch(data.sceneKey, SceneService.getInstance().toLevel(data.priority ?: 0))
                        }
                        RecommendPsgTrack.trackShow()
                    } else {
                        mView?.setViewVisible(View.GONE)
                    }
                    // Runs for any non-null data, so the broadcast goes out with auto-show true
                    // even when the view was just hidden. The id sent is the network reqId, not
                    // data.requestId.
                    sendLocalBroadcast(oid, reqId, data, true)
                } else {
                    mView?.setViewVisible(View.GONE)
                }
            }

            override fun onReceiveError(reqId: String?, response: BaseNetResponse?) {
                mView?.setViewVisible(View.GONE)
            }
        })
    }

    private fun sendLocalBroadcast(oid: String?, id: String?, result: RecommendPsgResponse.Data?, isAutoShow: Boolean?) {
        val bundle = Bundle()
        bundle.putString("param_recommend_psg_oid", oid)
        bundle.putString("param_recommend_psg_req_id", id)
        // A null flag is stored as false.
        bundle.putBoolean("param_recommend_psg_show_auto", isAutoShow ?: false)
        bundle.putSerializable("param_recommend_psg_data", result)
        BroadcastUtil.sendLocalBroadcast("action_recommend_psg_data_process", { intent -> intent.putExtras(bundle) })
    }

    /**
     * Rebroadcasts the stored data with null order and request ids and auto-show false. If there
     * is no data or its traceId is empty, nothing is sent or tracked.
     */
    fun replayRecommendData() {
        val data = mData
        if (data != null && !TextUtil.isEmpty(data.traceId)) {
            sendLocalBroadcast(null, null, data, false)
            RecommendPsgTrack.trackReplay()
        }
    }
}
