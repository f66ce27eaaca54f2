/*
 * Serves a WebView resource request from the engine's HTTP loader and passes it down the
 * interceptor chain when that loader has no result. On a hit it builds a mutable response from the
 * loader result, returns it, and the rest of the chain is skipped. On a miss it calls proceed on
 * the chain with the unchanged request. Both paths add the elapsed load time to the request's stat
 * object when one is present, with result 1 for a hit and 0 for a miss.
 */
package com.didi.onehybrid.business.function.cache.resourceintercept

import bc.Logger
import cb.Interceptor
import com.didi.onehybrid.FusionEngine
import db.MutableResponse
import db.Response
import ra.WebViewWrapper as IWebView
import vb.RequestParams
import wa.WebResourceRequestWrapper as WebRequest
import hybrid.WebResponse
import zb.MimeUtil

class HttpResourceLoaderInterceptor : Interceptor {

   private val TAG = "HttpResourceLoaderInter"

   @Deprecated("replace with intercept(chain: Chain): IWebResourceResponse" , ReplaceWith("intercept(chain: Chain)") , DeprecationLevel.WARNING)
   override fun shouldInterceptRequest(view: IWebView?, request: WebRequest?): WebResponse? {
      return super.shouldInterceptRequest(view, request)
   }

   override fun intercept(chain: Interceptor.Chain): Response? {

      val startTime = System.currentTimeMillis()

      // don't worry about NPE , Because of this chain.request() is not null
      val request = chain.request()
      val stat = request.webRequest?.stat

      // A null URL becomes an empty string and null headers become an empty map, so the loader
      // always gets non-null parameters.
      val url = request.url?.toString() ?: ""
      val headers = request.headers ?: emptyMap<String,String>()
      val requestPrams = RequestParams(url , headers)
      val loadResult = FusionEngine.getInstance().getHttpLoader().load(requestPrams)
      var response: MutableResponse? = null
      loadResult?.also { it ->
         response = MutableResponse()
         response!!.setStatus(it.code , it.message)
         response!!.setHeaders(it.headers)
         // The MIME type is derived from the URL's extension rather than from the loader's
         // response headers.
         val mimeType = MimeUtil.getMimeType(url)
         Logger.info(TAG , "mime Type is $mimeType")
         response!!.setMimeType(mimeType)
         response!!.setEncoding(it.encoding)
         val bodyBytes = it.body
         // Body bytes take priority, and the input stream is used only when the loader gave no
         // byte body.
         if (bodyBytes != null){
            response!!.setBody(bodyBytes)
         } else {
            response!!.setStream(it.inputStream)
         }
         response!!.setSource(3)
         response?.apply {
            Logger.info(TAG , "HttpResourceLoader is hit $url")
            stat?.addHttpLoadCost(System.currentTimeMillis() - startTime)
            stat?.setResult(1)
            // This return exits intercept itself from inside the inline also and apply blocks, so
            // the miss path below runs only when loadResult is null.
            return this
         }
      }
      stat?.addHttpLoadCost(System.currentTimeMillis() - startTime)
      stat?.setResult(0)
      return chain.proceed(request)
   }
}
