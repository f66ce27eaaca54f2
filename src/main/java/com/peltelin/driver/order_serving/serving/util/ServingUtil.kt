package com.peltelin.driver.order_serving.serving.util

import android.app.Activity
import com.didi.sdk.business.api.ApiLogger
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import sg.OrderServingState

/**
 * The in-trip state: an order is in service while the cache has a current one.
 */
object ServingUtil {

    @JvmStatic
    fun isServing() = OrderServingState.getInstance().isOrderServing

    /** The in-trip screen is absent from this app: logged only. */
    @JvmStatic
    fun launch(activity: Activity?) {
        ApiLogger.getInstance().info("Serving", "no in-trip screen to launch from $activity")
    }

    /** Drops the current order and the saved order id. */
    @JvmStatic
    fun clear() {
        OrderCache.getInstance().setCurrent(null)
        ServingPreference.getInstance().removeSavedOrderId()
    }
}
