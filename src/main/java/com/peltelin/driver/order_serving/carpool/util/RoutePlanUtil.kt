/*
 * Fetches the route plan for one carpool travel over the network, with a loading indicator and a
 * retry dialog that cannot be dismissed when the request fails or the reply is rejected.
 * startRoutePlan stores the travel id and listener, then fetchRouteList sends the request guarded
 * by a TimeOutUtil started just before it. Replies are dropped once the timeout flag is set;
 * otherwise checkResponse decides between the retry dialog and success. On success the list is
 * stored in the companion-object cache, shared by every instance, and then passed to the listener.
 */
package com.peltelin.driver.order_serving.carpool.util

import android.app.Activity
import annotation.Keep2
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.UiServiceProvider
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.TextUtil
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.carpool.model.NRoutePlanData
import com.peltelin.driver.order_serving.carpool.model.QueryRoutePlanningResponse
import com.peltelin.driver.order_serving.serving.biz.RequestHttpBiz
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache

/**
 * 拉取详细路线规划
 */
class RoutePlanUtil {
    
    /**
     * Kept in a field so that a retry from the dialog can request the same travel again without
     * the caller.
     */
    private var mTravelId: String? = null
    private var mRoutePlanListener: RoutePlanListener? = null
    
    /**
     * A second call overwrites the id and listener, so later retries and results of this instance
     * go to the newest values.
     */
    fun startRoutePlan(context: Activity, travelId: String?, listener: RoutePlanListener?) {
        mTravelId = travelId
        mRoutePlanListener = listener
        fetchRouteList(context)
    }
    
    /**
     * The dialog is not cancelable, so the only way out is the retry button, whose action code 1
     * is matched in the callback below.
     */
    private fun showRetryDialog(activity: Activity) {
        UiServiceProvider.getInstance().showDialog(
            activity,
            DialogServiceProvider.DialogInfo.Builder()
                .title(activity.getString(R.string.hh_travel_route_plan_fail_dialog_title))
                .content(activity.getString(R.string.hh_travel_route_plan_fail_dialog_content))
                .cancelable(false)
                .positiveButton(
                    DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder()
                        .text(activity.getString(R.string.retry))
                        .highlight(true)
                        .action(1)
                        .build()
                )
                .build()
        ) { action, _, _ ->
            // 点击重试按钮后重新拉取
            if (action == 1) {
                fetchRouteList(activity)
            }
        }
    }
    
    private fun fetchRouteList(activity: Activity) {
        // A fresh TimeOutUtil is created per attempt, so each retry is timed on its own.
        val timeoutUtil = TimeOutUtil()
        // Returning here happens before the loading indicator is shown, and the listener is never
        // called.
        if (TextUtil.isEmpty(mTravelId)) {
            // 数据异常，直接退出
            ApiLogger.getInstance().info(TAG, "travelId == null")
            return
        }
        
        UiServiceProvider.getInstance().showLoading()
        val netRequestCallback =
            object : NetRequestCallback<QueryRoutePlanningResponse?> {
                override fun onReceiveResponse(s: String?, response: QueryRoutePlanningResponse?) {
                    // Loading is hidden before the timeout check, so it is dismissed even when a
                    // late reply is thrown away.
                    UiServiceProvider.getInstance().hideLoading()
                    if (timeoutUtil.isTimeOut) {
                        return
                    }
                    timeoutUtil.cancel()
                    if (!checkResponse(response)) {
                        showRetryDialog(activity)
                        return
                    }
                    // This is the same list reference that is cached and then handed to the
                    // listener.
                    val routeList = response?.data?.routeList
                    // 缓存请求到的数据
                    setRouteList(routeList)
                    // 数据请求成功，通知监听
                    mRoutePlanListener?.onRouteListReceived(routeList)
                    ApiLogger.getInstance().info(TAG, "routePlan size = " + routeList?.size)
                }
    
                override fun onReceiveError(s: String?, baseNetResponse: BaseNetResponse?) {
                    UiServiceProvider.getInstance().hideLoading()
                    ApiLogger.getInstance().info(
                        TAG, "RoutePlanUtil onReceiveError：" +
                                " errno = " + baseNetResponse?.errno +
                                "， errmsg = " + baseNetResponse?.errmsg
                    )
                    if (timeoutUtil.isTimeOut) {
                        return
                    }
                    timeoutUtil.cancel()
                    showRetryDialog(activity)
                }
            }
        // The callback is registered with the timer before the request is sent.
        timeoutUtil.start(netRequestCallback)
        // mTravelId was checked to be non-empty above, so the assertion holds at this point.
        RequestHttpBiz().requestRoutePlan(mTravelId!!, netRequestCallback)
    }
    
    private fun checkResponse(result: QueryRoutePlanningResponse?): Boolean {
        val routeList = result?.data?.routeList
        // Both a null list and an empty one are rejected here, which leads to the retry dialog.
        if (routeList.isNullOrEmpty()) {
            ApiLogger.getInstance().info(TAG, "onReceiveResponse：routeList is null")
            return false
        }
        // result cannot be null here because a non-empty routeList was read from it.
        if (result!!.errno != 0) {
            ApiLogger.getInstance().info(
                TAG,
                "onReceiveResponse：errno = " + result.errno + "， errmsg = " + result.errmsg
            )
            return false
        }
    
        // 数据检查 - 检查本地是否有对应的oid
        val orderId = routeList.first().oid
        // Only the first entry's oid is checked, and it must belong to an order already in
        // OrderCache.
        if (OrderCache.getInstance().getOrderByOid(orderId) == null) {
            // 本地没有对应的oid，数据异常 直接退出
            ApiLogger.getInstance().info(TAG, "onReceiveResponse：routeList not same oid")
            return false
        }
        return true
    }

    
    interface RoutePlanListener {
    
        fun onRouteListReceived(list: MutableList<NRoutePlanData>?)
    }
    
    companion object {
        const val TAG = "RoutePlanUtil =>"
        
        /**
         * 缓存最近一次拉取到的路线规划数据
         */
        private var mRouteList: MutableList<NRoutePlanData>? = ArrayList()
        
        @Keep2
        @JvmStatic
        fun setRouteList(routePlanDatas: MutableList<NRoutePlanData>?) {
            mRouteList = routePlanDatas
        }
        
        /**
         * 获取缓存的路线规划数据
         */
        @Keep2
        @JvmStatic
        @Synchronized
        fun getCachedRouteList(): MutableList<NRoutePlanData>? {
            return mRouteList
        }
    }
}
