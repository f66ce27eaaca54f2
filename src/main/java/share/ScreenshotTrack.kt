/*
 * Reports user actions on a screenshot share screen through the ReportSdk singleton; each static
 * method sends its own fixed event name with a map holding only the caller's page value, which is
 * passed through even when null.
 */
package share

import com.didi.sdk.business.api.ReportSdk
import keep.Keep2

class ScreenshotTrack {
    companion object {
        @JvmStatic
        @Keep2
        fun trackWechatClick(page: String?) {
            // Each call builds a fresh map, so no state is shared between events.
            ReportSdk.getInstance().trackEvent("kf_screenshot_share_wechat_ck", hashMapOf<String, Any?>("page" to page))
        }

        @JvmStatic
        @Keep2
        fun trackCardSwitch(page: String?) {
            ReportSdk.getInstance().trackEvent("kf_screenshot_share_card_sw", hashMapOf<String, Any?>("page" to page))
        }

        @JvmStatic
        @Keep2
        fun trackCancelClick(page: String?) {
            ReportSdk.getInstance().trackEvent("kf_screenshot_share_cancel_ck", hashMapOf<String, Any?>("page" to page))
        }

        @JvmStatic
        @Keep2
        fun trackMomentClick(page: String?) {
            ReportSdk.getInstance().trackEvent("kf_screenshot_share_moment_ck", hashMapOf<String, Any?>("page" to page))
        }
    }

}
