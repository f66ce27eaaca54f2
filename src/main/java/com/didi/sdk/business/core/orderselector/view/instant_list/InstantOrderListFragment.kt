/*
 * Shows the instant order list tab. An InstantOrderRequestManager sends the requests, reading this
 * fragment's lifecycle, touch event and sort type through lambdas. Its answers come back here
 * through InstantOrderListView and the grab callback, and each one becomes a value on the
 * activity-scoped view model. A failed grab toasts its message and asks the manager for a new
 * list.
 */
package com.didi.sdk.business.core.orderselector.view.instant_list

import androidx.fragment.app.Fragment
import com.didi.sdk.business.api.ToastHelper2
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.orderselector.constants.OrderTabType
import com.didi.sdk.business.core.orderselector.model.InstantOrderListResponse
import com.didi.sdk.business.core.orderselector.view.InstantOrderListView
import com.didi.sdk.business.core.orderselector.view.OrderSelectorViewModelFactory
import order.OrderStriver
import request.RequestEnv
import request.TouchEvent

/**
 * 即时单列表 tab: refreshes when started (first in, then by the latest scene), releases its requests
 * when destroyed and posts every answer into the activity's [InstantOrderListViewModel].
 */
class InstantOrderListFragment : Fragment(), InstantOrderListView<InstantOrderListResponse.OrderInfo>,
    OrderStriver.GrabOrderCallback {
    /**
     * Held for the fragment's life and given to the manager only through a lambda.
     */
    private val touchEvent = TouchEvent()
    /**
     * The sort type the page chose (0 until it sets one).
     */
    var sortType = 0

    /**
     * The lambdas read the fields when called, so a sortType set later reaches the next request.
     */
    private val requestManager = InstantOrderRequestManager(
        fetchLifecycleOwner = { this },
        fetchTouchEvent = { touchEvent },
        fetchSortTYpe = { sortType },
        fetchDataCallback = this,
        grabOrderCallback = this
    )

    /**
     * Lazy, so requireActivity runs at the first post while the fragment is attached, not at
     * construction, where it would throw.
     */
    private val viewModel by lazy {
        OrderSelectorViewModelFactory().createViewModel(OrderTabType.HH_SELECTOR, requireActivity()) as InstantOrderListViewModel
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to the page refreshes the list too.
        requestManager.requestRefresh()
    }

    override fun onDestroy() {
        requestManager.release()
        super.onDestroy()
    }

    /**
     * postValue lets callbacks come from any thread; observers get the value later on the main
     * thread.
     */
    override fun onFetchStart(reqEnv: RequestEnv) = viewModel.fetching.postValue(true)

    /**
     * The request in flight (or the grab) that made this one cancelled still answers.
     */
    override fun onFetchCancelled(reqEnv: RequestEnv) = Unit

    override fun onRequestError(reqEnv: RequestEnv) {
        viewModel.fetching.postValue(false)
        viewModel.requestError.postValue(reqEnv)
    }

    override fun onDisableInfo(reqEnv: RequestEnv, disableInfo: InstantOrderListResponse.DisableInfo) {
        viewModel.fetching.postValue(false)
        viewModel.disableInfo.postValue(disableInfo)
    }

    override fun onOnlineStatus(reqEnv: RequestEnv, onlineStatus: Int) {
        viewModel.fetching.postValue(false)
        viewModel.onlineStatus.postValue(onlineStatus)
    }

    /**
     * An empty list posts a null orderInfo.
     */
    override fun onEmpty(reqEnv: RequestEnv) = showOrders(null)

    override fun onOrderInfo(reqEnv: RequestEnv, orderInfo: InstantOrderListResponse.OrderInfo) = showOrders(orderInfo)

    private fun showOrders(orderInfo: InstantOrderListResponse.OrderInfo?) {
        viewModel.fetching.postValue(false)
        viewModel.orderInfo.postValue(orderInfo)
    }

    override fun onGrabSuccess(order: BroadOrder) = viewModel.grabbedOrder.postValue(order)

    override fun onGrabFailed(order: BroadOrder, errmsg: String?) {
        ToastHelper2.getInstance().showError(errmsg)
        requestManager.requestOnGrabFailed()
    }
}
