/*
 * Gson model of the instant order list answer: data holds a disable info, an online status and the
 * broad orders, each under its snake_case JSON key and each nullable.
 */
package com.didi.sdk.business.core.orderselector.model

import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/**
 * Answer of the instant order list.
 */
class InstantOrderListResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        @SerializedName("disable_info")
        var disableInfo: DisableInfo? = null

        @SerializedName("online_status")
        var onlineStatus: Int? = null

        /**
         * Nested one level down, so the orders sit at data.broad_order_info.broad_orders.
         */
        @SerializedName("broad_order_info")
        var broadOrderInfo: OrderInfo? = null
    }

    /**
     * 禁止接单的说明.
     */
    class DisableInfo {
        var title: String? = null
        var content: String? = null
    }

    class OrderInfo {
        @SerializedName("broad_orders")
        var broadOrders: List<BroadOrder>? = null
    }
}
