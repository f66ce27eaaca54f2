/*
 * Loads and edits a user's commute reminder settings (to-work time, to-home time and trip message
 * push switch) for a view, through CommuteInfoModel. Every edit clones the base mCommuteParam,
 * changes one field and sends it through the shared updateCommute helper. That helper shows
 * loading and pushes the new value to the view only after the server accepts it. fetchCommuteInfo
 * fills the view from the server's stored settings. Failures end in a toast or in
 * showCommuteState(false).
 */
package com.sdk.address.commute.presenter

import android.content.Context
import android.text.TextUtils
import callback.ResultCallback
import com.didi.sdk.util.ToastHelper
import com.sdk.address.R
import com.sdk.address.util.AddressLogger
import com.sdk.address.util.NetworkUtils
import com.sdk.address.util.TripMessageManager
import com.sdk.poibase.AddressParam
import com.sdk.poibase.model.commute.CommuteInfo
import com.sdk.poibase.model.commute.CommuteParam
import com.sdk.poibase.model.commute.CommuteResult
import java.io.IOException
import model.CommuteInfoModel

internal  class TripRemindPresenter constructor(private val mTargetView: TripRemindContract.View,
                                                private val mContext: Context,
                                                private val mAddressParam: AddressParam<*, *>) : TripRemindContract.Presenter {
    private val mCommuteInfoModel: CommuteInfoModel
    /**
     * Built once in init from mAddressParam. Updates edit a clone() of it and never assign to it,
     * so each request starts from the values it had at construction.
     */
    private val mCommuteParam: CommuteParam

    override fun updateWorkTime(oldTime: String, newTime: String?) {
        AddressLogger.d(TAG, "updateWorkTime() oldTime== $oldTime  newTime== $newTime")
        // Null, empty or unchanged times return before any request or loading indicator. For
        // example, oldTime "08:30" with newTime "08:30" sends nothing.
        if (newTime == null || newTime.isEmpty() || TextUtils.equals(oldTime, newTime)) {
            return
        }
        val param: CommuteParam = mCommuteParam.clone()
        param.toWorkTime = newTime
        updateCommute(param) { mTargetView.setWorkTime(newTime) }
    }

    override fun updateHomeTime(oldTime: String, newTime: String?) {
        AddressLogger.d(TAG, "updateHomeTime() oldTime== $oldTime  newTime== $newTime")
        if (newTime == null || newTime.isEmpty() || TextUtils.equals(oldTime, newTime)) {
            return
        }
        val param: CommuteParam = mCommuteParam.clone()
        param.toHomeTime = newTime
        updateCommute(param) { mTargetView.setHomeTime(newTime) }
    }

    override fun updateTripMessageTips(isSwitchOn: Boolean) {
        val param: CommuteParam = mCommuteParam.clone()
        // The request carries the switch as 1 or 0. The same int is saved through
        // TripMessageManager, but only inside the success callback.
        param.commute_push_switch = if (isSwitchOn) 1 else 0
        updateCommute(param) {
            mTargetView.setTripMessageTips(isSwitchOn)
            val tripMessageManager = TripMessageManager
            tripMessageManager.saveTripMessageTips(tripMessageManager.commuteKey, tripMessageManager.tripKey, param.commute_push_switch)
        }
    }

    // Sends the changed commute settings and runs onSuccess once the server accepts them.
    private fun updateCommute(param: CommuteParam, onSuccess: () -> Unit) {
        AddressLogger.d(TAG, "getCommuteInfo()")
        // Loading is hidden only in the callbacks. If the view is destroyed first, hideLoading is
        // skipped along with every other view call.
        mTargetView.showLoading(true)
        mCommuteInfoModel.updateCommuteInfo(param, object : ResultCallback<CommuteResult?>() {
            override fun onSuccess(commuteResult: CommuteResult?) {
                AddressLogger.d(TAG, "onSuccess() commuteResult== $commuteResult")
                // A null result or a nonzero errno is sent to onFail with no exception, so the
                // user sees the same toast path as a failed request.
                if (commuteResult == null || commuteResult.errno != 0) {
                    onFail(null)
                    return
                }
                // Checked after the errno test, so a destroyed view gets neither hideLoading nor
                // the caller's onSuccess block.
                if (mTargetView.isDestroyed()) {
                    return
                }
                mTargetView.hideLoading()
                onSuccess.invoke()
            }

            override fun onFail(error: IOException?) {
                AddressLogger.d(TAG, "onFail() Error: $error")
                if (mTargetView.isDestroyed()) {
                    return
                }
                mTargetView.hideLoading()
                // The toast text depends on whether NetworkUtils treats the exception as a network
                // error.
                if (NetworkUtils.isNetworkError(error)) {
                    ToastHelper.showToast(mContext, R.string.poi_one_address_error_net)
                } else {
                    ToastHelper.showToast(mContext, R.string.poi_one_address_error_message)
                }
            }
        })
    }

    override fun fetchCommuteInfo() {
        AddressLogger.d(TAG, "getCommuteInfo()")
        mCommuteInfoModel.getCommuteInfo(mCommuteParam, object : ResultCallback<CommuteResult?>() {
            override fun onSuccess(commuteResult: CommuteResult?) {
                AddressLogger.d(TAG, "onSuccess() commuteResult== $commuteResult")
                // A missing result or missing commuteInfo fails first. The errno check below then
                // catches replies that carry info along with an error code.
                val info: CommuteInfo = (if (commuteResult == null) null else commuteResult.commuteInfo)
                        ?: run {
                            onFail(null)
                            return
                        }
                if (commuteResult?.errno != 0) {
                    onFail(null)
                    return
                }
                if (mTargetView.isDestroyed()) {
                    return
                }
                // Empty times leave whatever the view already shows. The switch counts as on only
                // when isTripMessageTipsOpen is exactly 1, so a value of 2 displays it as off.
                if (!TextUtils.isEmpty(info.toWorkTime)) {
                    mTargetView.setWorkTime(info.toWorkTime)
                }
                if (!TextUtils.isEmpty(info.toHomeTime)) {
                    mTargetView.setHomeTime(info.toHomeTime)
                }
                mTargetView.setTripMessageTips(info.isTripMessageTipsOpen == 1)
                mTargetView.showCommuteState(true)
            }

            override fun onFail(error: IOException?) {
                AddressLogger.d(TAG, "onFail() Error: $error")
                if (mTargetView.isDestroyed()) {
                    return
                }
                mTargetView.showCommuteState(false)
            }
        })
    }

    companion object {
        private const val TAG = "TripRemindPresenter"
    }

    init {
        // Runs after the constructor properties are set, so the model and base param exist before
        // any presenter method can be called.
        mCommuteInfoModel = CommuteInfoModel(mContext)
        mCommuteParam = CommuteParam.getCommuteParam(mAddressParam)
    }
}
