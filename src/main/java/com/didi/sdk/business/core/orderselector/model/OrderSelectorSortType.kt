package com.didi.sdk.business.core.orderselector.model

/**
 * One sort type of the list; the picker shows its name.
 */
class OrderSelectorSortType(val type: Int, val name: String) {
    override fun toString() = name
}
