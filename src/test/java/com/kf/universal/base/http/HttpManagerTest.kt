/*
 * Checks the parameter map that HttpManager.buildParams builds for an order. It merges shared
 * preferences, order fields, device values, the extras map and the request object's properties
 * into one map of strings. The preferences are written before HttpManager is built so they can be
 * read. The whole map is compared, so any wrong precedence shows up.
 */
package com.kf.universal.base.http

import android.os.Build
import com.didi.sdk.util.SystemUtil
import com.kf.universal.base.utils.PayBaseParamUtil
import com.kf.universal.open.param.UniversalPayParams
import device.DeviceUtil
import identity.SuuidUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HttpManagerTest {
    class Payment(val amount: Int)

    @Test
    fun storedTokenAndParamsWinThenExtrasThenTheRequest() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(PayBaseParamUtil.PREFS_NAME, 0).edit().putString("token", "t1")
            .putString("uuid", "u1").putString("lang", "en").putString("os", "stored").commit()
        /**
         * The order's outToken t0 is not in the expected map, because the stored token t1 takes
         * its place.
         */
        val order = UniversalPayParams().apply { oid = "o1"; bid = 260; accessKeyId = 9; outToken = "t0" }

        /**
         * The extras value "extra" for os replaces the stored "stored", and the Payment body adds
         * amount as the string "5".
         */
        val signed = HttpManager(app, order, "http://localhost/").buildParams(mapOf("os" to "extra"), Payment(5))

        assertEquals(mapOf("appversion" to SystemUtil.getVersionName(app), "model" to Build.MODEL,
            "channel" to SystemUtil.getChannelId(), "oid" to "o1", "product_id" to "260", "access_key_id" to "9",
            "token" to "t1", "lang" to "en", "suuid" to SuuidUtil.getSuuid(), "ddfp" to "", "uuid" to "u1",
            "app_uni_id" to DeviceUtil.getAppUniId(app), "os" to "extra", "amount" to "5"), signed)
    }
}
