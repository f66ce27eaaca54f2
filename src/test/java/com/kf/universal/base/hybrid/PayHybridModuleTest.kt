/*
 * Checks PayHybridModule's bridge methods the way a web page reaches them: ExportModule looks a
 * method up by name and invokes it on the module with JSON parameters. Each method must set
 * RESULT_OK with result extras on the hosting activity and finish it. call() turns those extras
 * into a map for comparison.
 */
package com.kf.universal.base.hybrid

import android.app.Activity
import com.didi.onehybrid.container.FusionWebView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ub.ExportModule

@RunWith(RobolectricTestRunner::class)
class PayHybridModuleTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val module = PayHybridModule(FusionWebView(activity))
    /**
     * Export table built from PayHybridModule's class under its module name; toJsonArray lists the
     * method names it exposes.
     */
    private val export = ExportModule(PayHybridModule.HYBRID_MODULE_NAME, setOf(PayHybridModule::class.java))

    /** Calls the page's method as the bridge does and answers the result extras. */
    private fun call(name: String, params: String = "{}"): Map<String, Any?> {
        export.findMethod(name)!!.invoke(module, JSONObject(params), null)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
        val extras = shadowOf(activity).resultIntent.extras!!
        // The extras Bundle is copied into a plain map so that whole results can be compared with
        // assertEquals.
        return extras.keySet().associateWith { extras.get(it) }
    }

    @Test
    fun bridgeMethodsCloseThePageWithTheirResult() {
        assertNull(export.findMethod("selectedCoupon"))
        val names = export.toJsonArray().let { a -> (0 until a.length()).map { a.getString(it) }.toSet() }
        assertEquals(setOf("selectedCoupon", "cancelSelectedCoupon", "refreshPayInfo", "selectDeduction"), names)

        // selectedCoupon copies coupon_id and select_best_combination into the extras under para_
        // keys.
        assertEquals(mapOf("para_coupons_select" to "c9", "para_select_best_combination" to 1),
            call("selectedCoupon", """{"coupon_id":"c9","select_best_combination":1}"""))
        // a cancel keeps the last combination
        assertEquals(mapOf("para_coupons_select" to "", "para_select_best_combination" to 1),
            call("cancelSelectedCoupon"))
        // refreshPayInfo takes no parameters and answers a single boolean flag.
        assertEquals(mapOf("param_refresh_payinfo" to true), call("refreshPayInfo"))
        // selectDeduction passes its parameters on as one JSON string, so the test parses it back
        // to read amount 3.
        val deduction = call("selectDeduction", """{"amount":3}""")["param_change_dachejin"] as String
        assertEquals(3, JSONObject(deduction).getInt("amount"))
    }
}
