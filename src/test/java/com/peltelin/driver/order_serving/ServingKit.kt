/*
 * Lets tests build the home activity, inspect the dialog fragment tagged hh_dialog and set the
 * orders in the shared OrderCache. Both dialog helpers look the fragment up by tag on every call,
 * so they see whichever dialog is showing at that moment. dialogTitle answers null when none is
 * shown, while clickButton throws.
 */
package com.peltelin.driver.order_serving

import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.view.R
import com.peltelin.driver.home.MainActivity
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import o70.AppTracking
import org.robolectric.Robolectric

/** Test fixtures: the top activity, the shown app dialog, orders in the cache. */
object ServingKit {
    fun activity(): FragmentActivity {
        // AppTracking is reset before each build, so every activity starts with reset tracking.
        AppTracking.reset()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun dialog(activity: FragmentActivity) = activity.supportFragmentManager.findFragmentByTag("hh_dialog")?.view

    fun dialogTitle(activity: FragmentActivity) = dialog(activity)?.findViewById<TextView>(R.id.hh_dialog_title)?.text?.toString()

    fun clickButton(activity: FragmentActivity) =
        dialog(activity)!!.findViewById<LinearLayout>(R.id.hh_dialog_buttons).getChildAt(0).performClick()

    /** Puts an order in the cache (current when asked); null clears the cache. */
    fun order(oid: String?, status: Int = NOrderInfo.STATUS_ACCEPTED, current: Boolean = true) {
        val cache = OrderCache.getInstance()
        // Clearing both the map and the current order first means each call leaves exactly one
        // order, or none for null.
        cache.orders.clear()
        cache.current = null
        if (oid == null) return
        val order = NOrderInfo().apply { mOrderId = oid; mStatus = status }
        cache.orders[oid] = order
        // With current false, the order is only in the map, which lets tests check how an intent
        // selects it.
        if (current) cache.current = order
    }
}
