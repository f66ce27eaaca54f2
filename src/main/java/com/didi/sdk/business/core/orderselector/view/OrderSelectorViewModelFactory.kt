/*
 * Gets the list ViewModel for an order tab type from a ViewModelProvider bound to the given owner,
 * so repeated calls with the same owner return the instance already held in its ViewModelStore.
 * The map is built lazily, and tab types without an entry give null.
 */
package com.didi.sdk.business.core.orderselector.view

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.didi.sdk.business.core.orderselector.constants.OrderTabType
import com.didi.sdk.business.core.orderselector.view.instant_list.InstantOrderListViewModel

/**
 * 根据订单类型,返回ViewModel.
 */
internal class OrderSelectorViewModelFactory {
    private val factories by lazy {
        mapOf(OrderTabType.HH_SELECTOR to object: ViewModelCreator {
            // The covariant return type is allowed because InstantOrderListViewModel is a subtype
            // of OrderListViewModel.
            override fun createViewModel(owner: ViewModelStoreOwner): InstantOrderListViewModel {
                return ViewModelProvider(owner).get(InstantOrderListViewModel::class.java)
            }
        })
    }

    internal interface ViewModelCreator {
        fun createViewModel(owner: ViewModelStoreOwner): OrderSelectorActivity.OrderListViewModel?
    }

    fun createViewModel(tabType: OrderTabType, owner: ViewModelStoreOwner) = factories[tabType]?.createViewModel(owner)
}
