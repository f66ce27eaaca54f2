/*
 * Hooks the hybrid WebView's page callbacks to route fusion URLs, inject an FKMetrics script,
 * toggle network image blocking and finish the hosting activity when the render process dies.
 * shouldOverrideUrlLoading goes through handleFusionUrl, which parses and caches query params,
 * reports the load and sets close-off mode on the shared context. It loads the URL itself only
 * when close-off ends up set. onPageStarted clears injectRecord and injects metrics. The first
 * onPageFinished after it injects again and schedules a performance report. onProgressChanged
 * re-injects metrics while scheme_dispatch is true, up to the injectJsTime budget.
 */
package webclient

import android.graphics.Bitmap
import bb.ChainWebChromeClient as BaseWebViewClient
import bridge.JsResultCallback
import wa.RenderGoneDetail
import cache.UrlParamsCache
import com.didi.onehybrid.FusionEngine
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import com.didichuxing.omega.sdk.Omega
import container.WebContainerContext
import engine.EngineState
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import logging.HybridLog
import util.Util
import ra.WebViewWrapper as HybridWebView

class FusionWebViewClient : BaseWebViewClient {
    private val TAG="OthersItem"
    private val context: WebContainerContext
    private val runtimeInfo: FusionRuntimeInfo
    /**
     * Budget for progress-driven re-injections. It starts at 5 and is only ever decremented, so
     * one client instance injects this way at most five times in total.
     */
    private val injectJsTime = AtomicInteger(5)
    /**
     * Set back to false by onPageStarted and flipped to true by the first onPageFinished, so
     * repeated finish callbacks for one load inject only once.
     */
    private val injectRecord = AtomicBoolean(false)
    constructor(context: WebContainerContext, fusionRuntimeInfo: FusionRuntimeInfo) : super() {
        this.context = context
        runtimeInfo = fusionRuntimeInfo
    }

    /**
     * Returns null when the URL should go to the default handling.
     */
    private fun handleFusionUrl(url: String?, view: HybridWebView?): Boolean? {
        // Null or non-fusion URLs skip everything and return null, which leaves the decision to
        // the base class.
        if (url != null && Util.isFusionUrl(url)) {
            runtimeInfo.onFusionUrlLoading()
            // Params are cached per full URL string, so a repeat load of the same URL skips
            // splitting.
            var params = UrlParamsCache.urlMaps[url] ?: emptyMap()
            try {
                // Splitting runs only on a cache miss or an empty cached map. When the second half
                // of the split is null or empty, nothing is cached and the URL is split again next
                // time.
                if (params.isNullOrEmpty()) {
                    val urlPair = Util.splitUrl(url)
                    if (urlPair.second != null && urlPair.second!!.isNotEmpty()) {
                        params = Util.paramSplit(urlPair.second)
                        UrlParamsCache.urlMaps.put(url, params)
                    }
                }
                FusionEngine.getMonitor().getLoadListener()
                    .onLoadEvent(url, params)
                // fusion_close_off_mode=1 in the params forces close-off off. Otherwise
                // context.isCloseOffUrl decides. For example, a URL carrying that param makes this
                // method return null.
                if (params == null || "1" != params!!["fusion_close_off_mode"]) {
                    val closeOff: Boolean =
                        context.isCloseOffUrl(url)
                    context.setCloseOff(closeOff)
                } else {
                    context.setCloseOff(false)
                }
            } catch (ignore: Throwable) { ignore.printStackTrace() }
            // This flag is read even when the try block threw. In that case the value left on the
            // context by an earlier call decides.
            if (context.isCloseOff()) {
                // Close-off URLs are loaded into the view here, and true is returned instead of
                // the default handling.
                view?.loadUrl( url )
                return true
            }
        }
        return null
    }

    override fun onRenderProcessGone(view: HybridWebView?, detail: RenderGoneDetail): Boolean {
        try {
            val map = HashMap<String, Any>()
            // With no view, or no activity below, the crash is tracked with return_value 0 and the
            // base implementation supplies the result.
            if (view == null) {
                HybridLog.d("onRenderProcessGone", "false")
                map["return_value"] = 0
                Omega.trackEvent("tech_webview_crash", null, map)
            } else {
                val activity = view.activity
                if (activity == null) {
                    HybridLog.d("onRenderProcessGone", "false")
                    map["return_value"] = 0
                    Omega.trackEvent("tech_webview_crash", null, map)
                } else {
                    // Finishing is posted rather than done inline. The activity is read again
                    // inside the runnable because it may be gone or already finishing by the time
                    // it runs.
                    view.view.post {
                        val activity = view.activity
                        if (activity != null) {
                            val isFinishing = activity.isFinishing
                            if (!isFinishing) {
                                activity.finish()
                            }
                        }
                    }
                    HybridLog.d("onRenderProcessGone", "true ----" + detail.describe())
                    map["return_value"] = 1
                    Omega.trackEvent("tech_webview_crash", null, map)
                    // True is returned only on this path, after the finish has been scheduled and
                    // tracked with return_value 1.
                    return true
                }
            }
        } catch (ignore: Throwable) {
            ignore.printStackTrace()
        }
        // Reached for a null view, a null activity, or any exception in the tracking above.
        return super.onRenderProcessGone(view, detail)
    }
    /**
     * 页面加载完成，执行js注入
     */
    override fun onPageFinished(view: HybridWebView?, url: String?) {
        // Undoes the network image block that onPageStarted set when blocking is enabled.
        if (context.isImageBlockEnabled() && null != view) {
            val iSetting = view.getWebSettings()
            iSetting?.setBlockNetworkImage(false)
        }
        // compareAndSet lets only the first finish after a page start run the injection block.
        if( injectRecord.compareAndSet(false,true)) {
            runtimeInfo.getRenderInfo().getUrl()
            // Runs 2000 ms later, and only when both view and its view are non-null. That is also
            // why the view!! below cannot fail.
            view?.getView()?.postDelayed({
                try{
                    // Escape the URL so it stays inside the JS string literal
                    val safeUrl = url?.replace("\\", "\\\\")?.replace("'", "\\'")
                    val javescript =
                        "javascript:FKConfig.sendPerformance(" +
                                "'" +safeUrl+ "'," +
                                "JSON.stringify(window.performance.timing)," +
                                "JSON.stringify(window.performance.getEntriesByName('first-contentful-paint'))," +
                                "window.performance.timeOrigin)"
                    view!!.evaluateJavascript(javescript,
                        object : JsResultCallback<String?> {
                            override fun getFallback(): Any? {
                                return "null"
                            }
                            override fun onReceiveValue(value: String?) {
                                // The JS result value is ignored. Receiving it only triggers a
                                // report of the current engine state snapshot.
                                FusionEngine.reportState(
                                    EngineState.snapshot()
                                )
                            }
                        })
                }catch (ignore:Throwable){
                    ignore.printStackTrace()
                }

            },2000)
            // Built from the render-info URL, not from the url argument of this callback.
            var javascript = buildMetricsScript(runtimeInfo.getRenderInfo()
                .getUrl())
            Util.injectScript(view, javascript)
            HybridLog.d(TAG, "FKMetrics load.....,onPageFinished" )
        }
        super.onPageFinished(view, url)
    }
    /**
     * Fills a fixed template from page params. Missing text values become 'null' and missing
     * numeric ones become '-1'. webviewLoadTime goes in unquoted as a JS expression, and every
     * other value is single-quoted. Any exception yields an empty string.
     */
    private fun buildMetricsScript(url:String?):String{return try {
        val webviewLoadTime = runtimeInfo.getRenderInfo().getWebviewLoadTime()
        val behavior_id = runtimeInfo.getPageParams().get("behavior_id") ?: "null"
        val launch_state = runtimeInfo.getPageParams().get("launch_state") ?: -1
        val net_state = runtimeInfo.getPageParams().get("net_state") ?: -1
        val brand = runtimeInfo.getPageParams().get("brand") ?: "null"
        val async_load = runtimeInfo.getPageParams().get("async_load") ?: -1
        val login_state = runtimeInfo.getPageParams().get("login_state") ?: -1
        val prior_start_web = runtimeInfo.getPageParams().get("prior_start_web") ?: -1
        val script= String.format("javascript:(function () { \n" +
                "                             window.FKMetrics={}; \n" +
                "                              window.FKMetrics.webviewLoadTime = %s;\n" +
                "                               window.FKMetrics.behavior_id='%s'; \n" +
                "                               window.FKMetrics.launch_state='%s'; \n" +
                "                               window.FKMetrics.net_state='%s'; \n" +
                "                               window.FKMetrics.brand='%s'; \n" +
                "                               window.FKMetrics.async_load='%s'; \n" +
                "                               window.FKMetrics.login_state='%s'; \n" +
                "                               window.FKMetrics.prior_start_web='%s'; \n" +
                "                              })();",
            webviewLoadTime,
            behavior_id,
            launch_state,
            net_state,
            brand,
            async_load,
            login_state,
            prior_start_web)
        script
    }catch (e:Throwable){
        e.printStackTrace()
        ""}
     }

    override fun shouldOverrideUrlLoading(view: HybridWebView?, url: String?): Boolean {
        HybridLog.d(TAG, "shouldOverrideUrlLoading(url) " + "enter ... , " + "url is : " + url )
        // A null result from handleFusionUrl means "not handled here", so the base class decides.
        return  handleFusionUrl(url, view) ?: super.shouldOverrideUrlLoading(view, url)
    }

    /**
     * 当页面加载进度发生变化
     */
    override fun onProgressChanged(view: HybridWebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // Only a stored Boolean true matches the comparison below; a string such as "true" does
        // not.
        val scheme_dispatch=  runtimeInfo.getPageParams().get("scheme_dispatch")
        if(scheme_dispatch!=null && scheme_dispatch==true &&injectJsTime.get()>0 ){
            Util.injectScript(view, buildMetricsScript(runtimeInfo.getRenderInfo().getUrl()))
            injectJsTime.decrementAndGet()
        }
    }

    override fun onPageStarted(view: HybridWebView?, url: String?, favicon: Bitmap?) {
        // Network images are blocked during load only when the context enables blocking.
        // onPageFinished lifts the block again.
        if (context.isImageBlockEnabled() && null != view) {
            val iSetting =  view.getWebSettings()
        iSetting?.setBlockNetworkImage(true)
        }
        // Re-arms the one-time injection in onPageFinished for this new page.
        injectRecord.set(false)
        // Injects metrics at page start as well, so FKMetrics is defined before the finish
        // callback runs.
        Util.injectScript(view, buildMetricsScript(url))
        // Runtime info is told about the start only for a non-null URL.
        url?.let { runtimeInfo.onPageStarted(it) }
        super.onPageStarted(view, url, favicon)

    }

}
