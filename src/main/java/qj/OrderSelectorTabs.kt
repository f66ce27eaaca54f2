/*
 * Supplies the order selector's tab list, which holds only HH_SELECTOR.
 */
package qj

import com.didi.sdk.business.core.orderselector.constants.OrderTabType

class OrderSelectorTabs {
    companion object {
        fun tabs(): List<OrderTabType> = listOf(OrderTabType.HH_SELECTOR)
    }
}
