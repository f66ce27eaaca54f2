/*
 * Drives the fetch requests of an instant order list and hands order grabbing to an OrderStriver.
 * Each request method builds a RequestEnv and passes it to cancelIfNotAllowed. If the request may
 * proceed, it starts an OrderApi fetch whose result comes back through the one shared
 * FetchDataListener, which routes it to the InstantOrderListView callback. Only one fetch is
 * tracked at a time: mRequestTag holds the handle of the running request and is cleared when the
 * listener handles a response or error, or by release. mLatestRequestScene records the scene of
 * the last refresh-type request so that requestRefresh can repeat the same kind.
 */
package com.didi.sdk.business.core.orderselector.view.instant_list

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.orderselector.constants.ErrorCode
import com.didi.sdk.business.core.orderselector.constants.OperationType
import com.didi.sdk.business.core.orderselector.constants.OrderTabType
import com.didi.sdk.business.core.orderselector.constants.RequestScene
import com.didi.sdk.business.core.orderselector.model.InstantOrderListResponse
import com.didi.sdk.business.core.orderselector.view.InstantOrderListView
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.Schedulers
import com.didi.sdk.util.NetUtil
import order.OrderApi
import order.OrderStriver
import request.RequestEnv
import request.TouchEvent

class InstantOrderRequestManager @JvmOverloads constructor(
    private val api: OrderApi = OrderApi(OrderTabType.HH_SELECTOR),
    private val fetchLifecycleOwner: () -> LifecycleOwner?,
    // 获取当前点击类型
    private val fetchTouchEvent: () -> TouchEvent,
    // 获取当前排序方式
    private val fetchSortTYpe: () -> Int,
    private val fetchDataCallback: InstantOrderListView<InstantOrderListResponse.OrderInfo>,
    private val grabOrderCallback: OrderStriver.GrabOrderCallback,
) {
    companion object {
        private const val TAG = "InstantOrderRequestManager -> "
    }

    /**
     * Handle returned by the running OrderApi fetch; while it is non-null, cancelIfNotAllowed
     * rejects every new request.
     */
    private var mRequestTag: Any? = null

    /**
     * Its striving state also blocks fetches, so no list request starts while a grab is in
     * progress.
     */
    private val orderStriver = OrderStriver(grabOrderCallback)

    /**
     * One listener is reused for every fetch; each request method overwrites its reqEnv before
     * handing it over, which stays consistent only because mRequestTag keeps a second fetch from
     * starting while one is pending.
     */
    private var mRequestListener: FetchDataListener = FetchDataListener(fetchDataCallback) {
        mRequestTag = null
    }

    /**
     * Starts as FIRST_IN. Sort change and pull refresh set REFRESH_MANUAL, grab failure and auto
     * refresh set REFRESH_AUTO, and load more leaves it unchanged.
     */
    private var mLatestRequestScene: RequestScene = RequestScene.FIRST_IN

    /**
     * 刷新 调用入口，按最近一次请求场景选择首次进入或下拉刷新
     * @param isTigerByPullRefresh 标识当前触发请求为自动刷新 or 手动下拉刷新
     */
    fun requestRefresh(isTigerByPullRefresh: Boolean = false) {
        // FIRST_IN repeats requestOnFirstIn, and both refresh scenes go to requestOnPullToRefresh;
        // for example, after requestOnAutoRefresh, requestRefresh(false) sends a pull refresh with
        // touchType 2, and the scene becomes REFRESH_MANUAL.
        when (mLatestRequestScene) {
            RequestScene.FIRST_IN -> {
                requestOnFirstIn(fetchTouchEvent().apply {
                    touchType = if (isTigerByPullRefresh) {
                        // 标识当前触发请求为手动下拉刷新
                        1
                    } else {
                        // 标识当前触发请求为自动下拉刷新
                        2
                    }
                })
            }
            else -> {
                requestOnPullToRefresh(fetchTouchEvent().apply {
                    touchType = if (isTigerByPullRefresh) {
                        // 标识当前触发请求为手动下拉刷新
                        1
                    } else {
                        // 标识当前触发请求为自动下拉刷新
                        2
                    }
                })
            }
        }
    }

    fun isStriving() = orderStriver.isStriving()

    /**
     * 切换排序方式 调用接入口
     *
     * @param sortType  排序方式
     */
    fun requestOnSortTypeChanged(sortType: Int) {
        // The scene is set before the check, so even a rejected sort change makes the next
        // requestRefresh use pull refresh.
        this.mLatestRequestScene = RequestScene.REFRESH_MANUAL
        val reqEnv = RequestEnv(this.mLatestRequestScene, OperationType.SORT_TYPE_CHANGED)
        if (cancelIfNotAllowed(reqEnv)) {
            return
        }
        ApiLogger.getInstance().info(TAG, "requestOnSortTypeChanged2 $sortType   ~  ${reqEnv.scene}")
        // Sends the given sortType rather than fetchSortTYpe and marks the touch event with
        // touchType 3.
        mRequestTag = api.fetchOnSortChanged(reqEnv.scene, sortType, fetchTouchEvent().apply {
            touchType = 3
        }, mRequestListener.also {
            it.reqEnv = reqEnv
        })
    }

    /**
     * Reads the tag from OrderApi, not mRequestTag.
     */
    fun requestTag() = api.requestTag()

    /**
     * 手动下拉刷新 调用接入口
     *
     * @param touchClick  点击类型
     */
    fun requestOnPullToRefresh(touchClick: TouchEvent? = null) {
        mLatestRequestScene = RequestScene.REFRESH_MANUAL
        val reqEnv = RequestEnv(mLatestRequestScene, OperationType.PULL_TO_REFRESH)
        if (cancelIfNotAllowed(reqEnv)) {
            return
        }
        ApiLogger.getInstance().info(TAG, "requestOnPullToRefresh2  ${reqEnv.scene}")
        // A caller-supplied TouchEvent is sent unchanged; otherwise the current one is marked
        // touchType 1.
        mRequestTag = api.fetchOnPullRefresh(
            reqEnv.scene,
            fetchSortTYpe(),
            touchClick ?: fetchTouchEvent().apply {
                touchType = 1
            },
            mRequestListener.also {
                it.reqEnv = reqEnv
            }
        )
    }

    /**
     * 如果满足如下任意条件取消接口请求
     * 1.当前正在请求中
     * 2.当前正在抢单中
     * 3.当前网络不正常
     */
    private fun cancelIfNotAllowed(reqEnv: RequestEnv): Boolean {
        // Checks run in order: an in-flight fetch, then striving, then network. The first two
        // report onFetchCancelled, while a network failure reports onRequestError.
        if (mRequestTag != null) {
            ApiLogger.getInstance().info(TAG, "cancel fetchData (is fetching data)")
            fetchDataCallback.onFetchCancelled(reqEnv)
            return true
        }
        if (orderStriver.isStriving()) {
            ApiLogger.getInstance().info(TAG, "cancel fetchData (is striving)")
            fetchDataCallback.onFetchCancelled(reqEnv)
            return true
        }
        if (!NetUtil.isNetworkAvailable(BusinessApi.getInstance().appContext)) {
            ApiLogger.getInstance().info(TAG, "cancel fetchData (net err)")
            fetchDataCallback.onRequestError(reqEnv)
            return true
        }
        // Reached only when all checks pass, so onFetchStart always precedes the fetch it
        // announces.
        fetchDataCallback.onFetchStart(reqEnv)
        return false
    }

    /**
     * 加载更多 接口调用入口
     *
     */
    fun requestOnLoadMore() {
        // Uses REFRESH_MANUAL without storing it and sends the touch event with whatever touchType
        // it already carries.
        val reqEnv = RequestEnv(RequestScene.REFRESH_MANUAL, OperationType.PULL_TO_LOAD_MORE)
        if (cancelIfNotAllowed(reqEnv)) {
            return
        }
        ApiLogger.getInstance().info(TAG, "requestOnLoadMore2  ${reqEnv.scene}")
        mRequestTag = api.fetchOnLoadMore(
            reqEnv.scene,
            fetchSortTYpe(),
            fetchTouchEvent(),
            mRequestListener.also {
                it.reqEnv = reqEnv
            }
        )
    }

    /**
     * 首次进入页面 接口调用入口
     *
     * @param touchClick  点击类型
     */
    fun requestOnFirstIn(touchClick: TouchEvent? = null) {
        mLatestRequestScene = RequestScene.FIRST_IN
        val reqEnv = RequestEnv(mLatestRequestScene, OperationType.FIRST_IN)
        if (cancelIfNotAllowed(reqEnv)) {
            return
        }
        ApiLogger.getInstance().info(TAG, "requestOnFirstIn2  ${reqEnv.scene}")
        // touchClick may be null here and is passed as is; no sort type is sent.
        mRequestTag = api.fetchOnFirstIn(reqEnv.scene, touchClick, mRequestListener.also {
            it.reqEnv = reqEnv
        })
    }

    /**
     * 释放当前请求及抢单资源
     */
    fun release() {
        ApiLogger.getInstance().info(TAG, "release")
        // Cancelling and clearing the tag keeps a later request from being rejected as in flight.
        mRequestTag?.apply {
            api.cancelRequest(this)
            mRequestTag = null
        }
        orderStriver.release()
    }

    /**
     * 抢单失败后 接口调用入口
     *
     */
    fun requestOnGrabFailed() {
        this.mLatestRequestScene = RequestScene.REFRESH_AUTO
        val reqEnv = RequestEnv(mLatestRequestScene, OperationType.ORDER_GRAB_FAIL)
        if (cancelIfNotAllowed(reqEnv)) {
            return
        }
        ApiLogger.getInstance().info(TAG, "requestOnGrabFailed2 ${reqEnv.scene}")
        // Grab-failure and auto-refresh fetches send a sort type but no TouchEvent.
        mRequestTag = api.fetchOnGrabFailed(
            reqEnv.scene,
            fetchSortTYpe(), mRequestListener.also {
                it.reqEnv = reqEnv
            }
        )
    }

    /**
     * 自动刷新 接口调用入口
     *
     */
    fun requestOnAutoRefresh() {
        this.mLatestRequestScene = RequestScene.REFRESH_AUTO
        val reqEnv = RequestEnv(mLatestRequestScene, OperationType.AUTO_REFRESH)
        if (cancelIfNotAllowed(reqEnv)) {
            return
        }
        ApiLogger.getInstance().info(TAG, "requestOnAutoRefresh2  ${reqEnv.scene}")
        mRequestTag = api.fetchOnAutoRefresh(
            reqEnv.scene,
            fetchSortTYpe(), mRequestListener.also {
                it.reqEnv = reqEnv
            }
        )
    }

    fun grabOrder(broadOrder: BroadOrder, cheatModel: TouchEvent) {
        ApiLogger.getInstance().info(TAG, "grabOrder")
        val lifecycleOwner = fetchLifecycleOwner()
        // Grabbing needs an owner at least STARTED; otherwise it only logs, and grabOrderCallback
        // is not called from here.
        if (lifecycleOwner != null && lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            orderStriver.grabOrder(lifecycleOwner, broadOrder, cheatModel, api, null)
        } else {
            ApiLogger.getInstance()
                .info(
                    TAG,
                    "grabOrder fail, lifecycleOwner=$lifecycleOwner currentState=${lifecycleOwner?.lifecycle?.currentState}"
                )
        }
    }

    /**
     * Result handler shared by all fetches; every outcome first clears the request tag through
     * resetReqTag, then reports to the list view.
     */
    class FetchDataListener(
        var callback: InstantOrderListView<InstantOrderListResponse.OrderInfo>,
        val resetReqTag: () -> Unit,
    ) : NetRequestCallback<InstantOrderListResponse> {
        /**
         * Must be assigned before a result arrives; every request method sets it before the fetch
         * starts.
         */
        lateinit var reqEnv: RequestEnv

        override fun onReceiveResponse(id: String?, response: InstantOrderListResponse?) {
            Schedulers.postDelayed({
                // Clearing the tag first lets the view callbacks below start a new fetch without
                // being rejected.
                resetReqTag()
                // A null errno or any errno other than SUCCESS counts as failure. DISALLOW with
                // disableInfo gives onDisableInfo. Another errno with onlineStatus gives
                // onOnlineStatus. Everything else, such as DISALLOW without disableInfo or a null
                // response, gives onEmpty.
                if (response?.errno == null || response.errno != ErrorCode.SUCCESS.code) {
                    // 禁接单
                    if (response?.errno != null && response.errno == ErrorCode.DISALLOW.code && response.data?.disableInfo != null) {
                        callback.onDisableInfo(reqEnv, response.data!!.disableInfo!!)
                    } else if (response?.errno != ErrorCode.DISALLOW.code && response?.data?.onlineStatus != null) {
                        callback.onOnlineStatus(reqEnv, response.data!!.onlineStatus!!)
                    } else {
                        callback.onEmpty(reqEnv)
                    }
                } else {
                    // Success without broadOrderInfo still reports onEmpty. An empty broadOrders
                    // list, however, reaches onOrderInfo.
                    val orderInfoNew = response?.data?.broadOrderInfo
                    if (orderInfoNew == null) {
                        callback.onEmpty(reqEnv)
                    } else {
                        // 设置拉取类型
                        orderInfoNew.broadOrders?.forEach {
                            // Every order from this list is stamped with pull type 4 before it
                            // reaches the view.
                            it.mPullType = 4
                        }
                        callback.onOrderInfo(reqEnv, orderInfoNew)
                    }
                }
            }, 0L)
        }

        override fun onReceiveError(id: String?, response: BaseNetResponse?) {
            Schedulers.postDelayed({
                resetReqTag()
                // Network errors report onRequestError with the reqEnv of the failed request.
                callback.onRequestError(reqEnv)
            }, 0L)
        }
    }
}
