/*
 * Starts SafetyManager with a live location source, the service URL and a style, then registers a
 * listener and shows a camera permission tip. The style from AppRuntime feeds both the start call
 * and the choice of tip string.
 */
package e80

import android.content.Context
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.LocationApi
import com.didi.sdk.business.api.SchemeRouter
import com.peltelin.driver.R
import de.SafetyCallback
import de.SafetyLocation
import je.SafetyManager
import o70.AppRuntime
import org.json.JSONObject

object SafetyGodInitHelper {
    private const val URL = "https://security.service.example"
    private const val TAG = "SafetyGodInitHelper"

    @JvmStatic
    fun init(context: Context) {
        // style 1 selects the kf resources, 4 the hh resources
        val style = if (AppRuntime.isKfStyle()) 1 else 4
        ApiLogger.instance().log(TAG, "style is:${style}")

        SafetyManager.start(context, object : SafetyLocation {
            override fun getLat(): Double {
                return LocationApi.instance().latitude
            }

            override fun getLng(): Double {
                return LocationApi.instance().longitude
            }

            // City code is always empty; latitude and longitude are read from LocationApi on each
            // call.
            override fun getCityCode(): String {
                return ""
            }
        }, URL, style)

        SafetyManager.setListener(object : SafetyCallback {
            override fun onResult(jsonObject: JSONObject) {
                // do nothing
            }

            // Each URL the manager emits is opened through SchemeRouter with the Context passed to
            // init.
            override fun onUrl(url: String) {
                SchemeRouter.instance().open(context, url)
            }
        })

        // Style 1 picks the kf tip text; any other value, here only 4, picks the hh text.
        val tipString = if (style == 1) context.getString(R.string.kf_camera_permission_tips_window_content)
        else context.getString(R.string.hh_camera_permission_tips_window_content)

        SafetyManager.showTips(tipString)
    }
}
