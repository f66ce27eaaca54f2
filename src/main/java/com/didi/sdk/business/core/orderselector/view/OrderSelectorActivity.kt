package com.didi.sdk.business.core.orderselector.view

import androidx.fragment.app.FragmentActivity

/**
 * 选单大厅页. Its layout and tabs are absent from this app and nothing opens it; each tab's
 * view model is an [OrderListViewModel].
 */
class OrderSelectorActivity : FragmentActivity() {
    interface OrderListViewModel
}
