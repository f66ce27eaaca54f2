/*
 * Builds a fresh Fragment for an order tab type; the creator map is built lazily on first use, and
 * each createFragment call makes a new instance, returning null for tab types without an entry.
 */
package com.didi.sdk.business.core.orderselector.view

import androidx.fragment.app.Fragment
import com.didi.sdk.business.core.orderselector.constants.OrderTabType
import com.didi.sdk.business.core.orderselector.view.instant_list.InstantOrderListFragment

/**
 * 根据订单类型,返回Fragment.
 */
internal class OrderSelectorFragmentFactory {
    private val factories by lazy {
        mapOf(OrderTabType.HH_SELECTOR to object : FragmentCreator{
            override fun create(): InstantOrderListFragment {
                return InstantOrderListFragment()
            }
        })
    }

    internal interface FragmentCreator {
        fun create(): Fragment
    }

    /**
     * Only HH_SELECTOR is mapped, so every other tab type yields null.
     */
    fun createFragment(tabType: OrderTabType) = factories[tabType]?.create()
}
