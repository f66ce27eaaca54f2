/*
 * Handles a DOMContentLoaded signal from JavaScript. It reads the page's original URL on the
 * view's thread, then one second later runs the DOM_CONTENT_LOADED check of the WhiteCheckUtil
 * stored under "whiteChecker".
 */
package tb

import android.os.Build
import android.webkit.JavascriptInterface
import androidx.annotation.RequiresApi
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import com.didi.onehybrid.util.WhiteCheckUtil
import java.util.concurrent.TimeUnit
import ra.FusionPage
import bc.FusionLog
import xb.TaskExecutor

class WhiteCheckInterface(
    private val view: FusionPage,
    private val fusionRuntimeInfo: FusionRuntimeInfo
) {

    @JavascriptInterface
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun onDomContentLoaded() {
        FusionLog.d("WhiteCheckUtil", "onDomContentLoaded")
        var pageUrl = ""
        // pageUrl is filled asynchronously and stays "" if the post has not run within the delay.
        view.view.post {
            pageUrl = view.originalUrl ?: ""
        }
        TaskExecutor.scheduler.schedule({
            // as? gives null when no checker is stored, so the check is skipped.
            val whiteChecker = view.getExtraData("whiteChecker") as? WhiteCheckUtil
            FusionLog.d("WhiteCheckUtil", whiteChecker.toString())
            whiteChecker?.check(view, WhiteCheckUtil.CheckScene.DOM_CONTENT_LOADED, pageUrl, fusionRuntimeInfo)
        }, 1000, TimeUnit.MILLISECONDS)
    }

}
