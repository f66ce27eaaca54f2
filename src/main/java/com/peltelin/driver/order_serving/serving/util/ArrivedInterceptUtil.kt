/*
 * Sends an apply-arrived request for the order held in OrderCache and, when the reply carries an
 * InterceptModel, shows it through OnlineStateBusinessService as an intercept dialog.
 * applyArrivedAppoint checks the current order, shows a loading dialog and calls RequestHttpBiz,
 * and both callbacks dismiss that loading dialog first. showPickupCommonDialog reads the current
 * order again before showing anything. Its result callback can feed back into it for a follow-up
 * stage. Failures end in a log line or a toast, never an exception.
 */
package com.peltelin.driver.order_serving.serving.util

import com.didi.sdk.business.api.ActivityProvider
import com.didi.sdk.business.api.ActivityTracker
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.LoadingDialogHelper
import com.didi.sdk.business.api.ToastHelper2
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel
import com.didi.sdk.business.core.carstatus.api.model.InterceptParam
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.TextUtil
import com.peltelin.driver.order_serving.serving.biz.RequestHttpBiz
import com.peltelin.driver.order_serving.serving.model.ApplyArrivedResponse
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache

object ArrivedInterceptUtil {

    const val TAG = "ArrivedInterceptUtil -> "

    @JvmStatic
    fun applyArrivedAppoint() {
        val nOrderInfo = OrderCache.getInstance().getCurrentOrder()

        // A missing order, an empty id or a failed canApplyArrived check each only log and return,
        // so no request or loading dialog starts.
        if (TextUtil.isEmpty(nOrderInfo?.mOrderId)) {
            ApiLogger.getLogger().info(TAG, "applyArrivedAppoint oid is null")
            return
        }

        if (!nOrderInfo.canApplyArrived()) {
            ApiLogger.getLogger().info(
                TAG,
                "applyArrivedAppoint order status = ${nOrderInfo.mStatus}"
            )
            return
        }
        LoadingDialogHelper.getInstance().showLoading()
        RequestHttpBiz().applyArrived(
            nOrderInfo.mOrderId,
            object : NetRequestCallback<ApplyArrivedResponse> {
                override fun onReceiveResponse(
                    msg: String?,
                    response: ApplyArrivedResponse?
                ) {
                    LoadingDialogHelper.getInstance().dismissLoading()
                    // Only errno 0 together with a non-null intercept model reaches the dialog;
                    // anything else toasts the server errmsg, which may itself be null.
                    if (response?.getInterceptModel() == null
                        || response.errno != 0
                    ) {
                        ToastHelper2.getInstance().show(response?.errmsg)
                        return
                    }
                    showPickupCommonDialog(response.getInterceptModel())
                }

                override fun onReceiveError(
                    msg: String?,
                    response: BaseNetResponse?
                ) {
                    // Network errors only log the errno, so the driver sees no toast on this path.
                    LoadingDialogHelper.getInstance().dismissLoading()
                    ApiLogger.getLogger().info(TAG, "applyArrivedAppoint error = ${response?.errno}")
                }
            })
    }

    /**
     * Returns false for a null model or when the current order no longer allows applying arrived,
     * otherwise whatever showIntercept returns; the check repeats because this also runs after the
     * response and on every follow-up stage.
     */
    @JvmStatic
    fun showPickupCommonDialog(model: InterceptModel?): Boolean {
        if (null == model) {
            return false
        }
        val nOrderInfo = OrderCache.getInstance().getCurrentOrder()
        if (nOrderInfo == null || !nOrderInfo.canApplyArrived()) {
            ApiLogger.getLogger().info(
                TAG,
                "showPickupCommonDialog order status = ${nOrderInfo?.mStatus}"
            )
            return false
        }

        // Uses the tracked top activity, falling back to the provider's last activity, and binds
        // the loading helper to it before the intercept opens.
        val activity = ActivityTracker.getInstance().getTopActivity()
            ?: ActivityProvider.getInstance().getLastActivity()

        LoadingDialogHelper.getInstance().attachActivity(activity)

        val builder = InterceptParam.Builder()
        builder.setCallback { resultConfirm, nextStage, messageBoxId ->
            onInterceptResult(model, resultConfirm, nextStage, messageBoxId)
        }
        val param = builder.build(model)
        return OnlineStateBusinessService.getInstance().showIntercept(param)
    }

    private fun onInterceptResult(
        model: InterceptModel,
        resultConfirm: Int,
        nextStage: Int,
        messageBoxId: String?
    ) {
        // Stage 19 shows the dialog again with the model's follow-up data
        if (nextStage == 19) {
            // The model is changed in place and passed back through showPickupCommonDialog, so
            // repeated stage-19 results chain dialogs only while the order still passes
            // canApplyArrived; other stages end the flow.
            model.setCurrentData(model.getNextData())
            showPickupCommonDialog(model)
        }
    }
}
