/*
 * Hooks WebView page and resource events to serve GET requests through a chain of interceptors and
 * to gather preload statistics. Each GET request builds a fresh interceptor list: the configured
 * interceptors, then an optional extra one, then the active-cache, disk-cache and HTTP-loader
 * interceptors in that order when settings allow the URL and its MIME type. The chain's response
 * is classified by code for the preload statistics, recorded as the resource type and returned,
 * with the parent's result used when it is null or an error is thrown. After a page finishes, a
 * script is injected that reports once when the page looks visible.
 */
package com.didi.onehybrid.business.function.cache.resourceintercept

import android.text.TextUtils
import bb.ChainWebChromeClient as ResourceInterceptor
import bc.Logger
import cb.Interceptor
import com.didi.onehybrid.business.preload.H5ResItem
import com.didi.onehybrid.business.preload.PreloadTask2
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import lb.SettingSupervisor
import ra.WebViewWrapper as IWebView
import db.RequestWrapper
import wa.WebResourceRequestWrapper as WebRequest
import hybrid.WebResponse
import zb.MimeUtil

class ResourceInterceptItem(private val settingSupervisor: SettingSupervisor,
                            private val fusionRuntimeInfo: FusionRuntimeInfo
) : ResourceInterceptor() {

    private val TAG = "ResourceInterceptItem"

    private fun isMimeIntercepted(mimeType : String) : Boolean {
        Logger.info(TAG , "request url mimeType is "+mimeType)
        return settingSupervisor.isMimeEnabled(mimeType)
    }

    // pageFinished 注入逻辑（只做本地检测，不做 DOM 操作）
    override fun onPageFinished(view: IWebView?, url: String?) {
        super.onPageFinished(view, url)
        // 基本安全检查
        if (TextUtils.isEmpty(url) || view == null) return
        val pt = PreloadTask2
        if (!pt.isEnabled()) return
        url!!
        if (pt.isPreloadKey(url) || pt.isBlocked(url)) return

        Logger.info("[PreLoadBackground]", "onPageFinished for $url")

        // 最终 JS：不操作 DOM，只用 MutationObserver + 简单的读取判断是否“可见”
        val finalJs = """
            (function(url) {
             try {
               if (window.__android_final_visible_injected_debug__) {
                 return;
               }
               window.__android_final_visible_injected_debug__ = true;
               function safeNotify(reason) {
                 try {
                   if (window.__android_final_visible_notified_debug__) return;
                   window.__android_final_visible_notified_debug__ = true;
                   try { if (window.PreLoadRateEvent && PreLoadRateEvent.onLoad) PreLoadRateEvent.onLoad(reason || 'none', url || ''); } catch(e) {  }
                 } catch(e) {
                 } finally {
                   try { if (mo) mo.disconnect(); } catch(e){}
                   try { clearTimeout(timeoutId); } catch(e){}
                 }
               }
               function looksLikeVisible() {
                 try {
                   if (document.body && document.body.children.length > 0) return true;
                   if (document.documentElement && (document.documentElement.textContent || '').trim().length > 20) return true;
                   if (document.body && document.body.getBoundingClientRect) {
                     var r = document.body.getBoundingClientRect();
                     if ((r.width && r.width>2) || (r.height && r.height>2)) return true;
                   }
                 } catch(e){}
                 return false;
               }
               var mo;
               try {
                 mo = new MutationObserver(function(mutations) {
                   try {
                     if (looksLikeVisible()) {
                       setTimeout(function() { safeNotify('mutation'); }, 80);
                     }
                   } catch(e){  }
                 });
                 mo.observe(document.documentElement || document, { childList: true, subtree: true });
               } catch(e) {  }
               // ultimate timeout fallback
               var timeoutId = setTimeout(function() {
                 safeNotify('timeout');
               }, 3000);
             } catch(err) {  }
            })("${url}");
        """.trimIndent()

        // The script's result is not needed, so no callback is passed.
        view.evaluateJavascript(finalJs, null)
    }

    // map.getOrPut 的实现
    private fun <K, V> ConcurrentHashMap<K, V>.getOrPut(key: K, factory: () -> V): V {
        val cur = this[key]
        if (cur != null) return cur
        val newV = factory()
        val prev = this.putIfAbsent(key, newV)
        return prev ?: newV
    }

    override fun shouldInterceptRequest(view: IWebView?, request: WebRequest?): WebResponse? {

        val startTime = System.currentTimeMillis()
        val url = request?.getUrl()?.toString()
        val method = request?.method ?: ""
        Logger.info(TAG , "shouldInterceptRequest enter ... , method is $method ,url is $url")

        try {
            // When the URL is null the MIME type is an empty string, and it is then checked
            // against the settings like any other type.
            val mimeType = (url?.let { MimeUtil.getMimeType(it) } ?: "")
            // Non-GET requests go straight to the parent and never reach the interceptor chain.
            if (!method.equals("GET", true)){
                Logger.info(TAG , "can not intercept request ,because this request is not GET ... ")
                return super.shouldInterceptRequest(view, request)
            }

            // The configured list is copied, so the interceptors appended below affect only this
            // request.
            val interceptors : MutableList<Interceptor> = settingSupervisor.getInterceptors().toMutableList()
            if (settingSupervisor.hasExtraInterceptor()){
                val extraInterceptor = settingSupervisor.getExtraInterceptor()
                extraInterceptor?.also {
                    interceptors.add(it)
                }
            }

            // These three interceptors are appended after the configured and extra ones, and only
            // when both the URL check and the MIME check pass.
            if (settingSupervisor.shouldInterceptUrl(view , url) && isMimeIntercepted(mimeType)){
                interceptors.add(ActiveCacheInterceptor())
                interceptors.add(DiskCacheInterceptor())
                interceptors.add(HttpResourceLoaderInterceptor())
            }
            request?.also {
                val requestWrapper = RequestWrapper(it)
                val chain = RealResourceChain(interceptors, 0, requestWrapper)
                val res = chain.proceed(requestWrapper)

                // 资源加载统计
                try {
                    val pt = PreloadTask2
                    // Statistics are kept only when preloading is enabled, the URL is non-empty
                    // and the chain returned a response.
                    if (pt.isEnabled() && !TextUtils.isEmpty(url) && res != null) {
                        val key = pt.keyOf(fusionRuntimeInfo.getPageInfo().getPageId())
                        if (pt.isPreloadKey(key)) {
                            // On a preload page, responses with code 2 or 3 are reported; on a
                            // normal page, only code-2 responses are queued under the page's key.
                            // For example, a 1024-byte code-2 body adds H5ResItem(url, 1024),
                            // while a streamed body counts as size 0.
                            if (res.code == 3 || res.code == 2) {
                                pt.report(key, url!!, res.body?.size ?: 0, res.code)
                            }
                        } else {
                            if (res.code == 2) {
                                // 记录该页的资源
                                pt.getQueueMap().getOrPut(key) {
                                    ConcurrentLinkedQueue<H5ResItem>()
                                }?.add(H5ResItem(url, res.body?.size ?: 0))
                            }
                        }
                    }
                } catch (e: Exception) {
                    Logger.info("[PreLoadBackground]", "add stat err: ${e.message}")
                }

                // 运行时资源标注
                fusionRuntimeInfo.recordResourceType(url, if (res != null) res.code else 4)

                val cost = System.currentTimeMillis() - startTime
                request?.stat?.addCost(cost)
                // A null chain result falls back to the parent's interception.
                return res ?: super.shouldInterceptRequest(view,request)
            }
        } catch (e: Throwable) {
            Logger.info(TAG , "intercept request error:**************************${e.message} ")
            e.printStackTrace()
        }
        // Reached only when the request was null or an exception was caught, and the elapsed time
        // is still added to the stat before deferring to the parent.
        val cost = System.currentTimeMillis() - startTime
        request?.stat?.addCost(cost)
        return super.shouldInterceptRequest(view,request)
    }
}
