/*
 * Exposes a platform WebResourceResponse through the WebResponse interface by reading and writing
 * its body stream, status, reason phrase, headers, MIME type and encoding on the wrapped object.
 * Setters change the wrapped response in place, so their edits show up in the object getOriginal
 * returns. With a null wrapped response, getters yield null or -1 and setters are silently
 * dropped.
 */
package app.hybrid.webview

import android.os.Build
import android.webkit.WebResourceResponse
import androidx.annotation.RequiresApi
import hybrid.WebResponse
import java.io.InputStream

class WebResourceResponseWrapper constructor(
    private val origin: WebResourceResponse?
) : WebResponse {
    override fun getOriginal(): Any? {
        return origin
    }

    override fun getData(): InputStream? {
        return origin?.data
    }

    override fun setData(data: InputStream?) {
        origin?.data = data
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun getStatusCode(): Int {
        // Returns -1 when no response is wrapped, because the Int result cannot be null.
        return origin?.statusCode ?: -1
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun setStatusCodeAndReasonPhrase(statusCode: Int, reasonPhrase: String) {
        // Status and reason are set in one platform call, which can throw for out-of-range codes
        // or an unusable reason phrase.
        origin?.setStatusCodeAndReasonPhrase(statusCode, reasonPhrase)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun getReasonPhrase(): String? {
        return origin?.reasonPhrase
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun getResponseHeaders(): Map<String, String>? {
        return origin?.responseHeaders
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun setResponseHeaders(headers: Map<String, String>?) {
        // Replaces the whole header map instead of merging into the existing headers.
        origin?.responseHeaders = headers
    }

    override fun getMimeType(): String? {
        return origin?.mimeType
    }

    override fun getEncoding(): String? {
        return origin?.encoding
    }

    override fun setMimeType(mimeType: String?) {
        origin?.mimeType = mimeType
    }

    override fun setEncoding(encoding: String?) {
        origin?.encoding = encoding
    }
}
