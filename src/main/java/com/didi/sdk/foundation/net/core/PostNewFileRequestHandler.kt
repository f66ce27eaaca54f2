/*
 * Builds an OkHttp POST request whose body is multipart form data from MultipartSerializer, and
 * also appends the same params to the URL as a query string. buildRequest adds the headers, the
 * body and the URL, builds the request and dispatches it through Schedulers before returning it.
 * With a callback the call is enqueued asynchronously; otherwise it runs synchronously and its
 * response goes unread. The body's content type and its bytes both come from the one serializer
 * field.
 */
package com.didi.sdk.foundation.net.core

import com.didi.sdk.tools.utils.Schedulers
import com.didi.sdk.tools.utils.IOUtil
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.internal.closeQuietly
import okio.BufferedSink
import rz.MultipartSerializer
import java.net.URLEncoder
import java.util.HashMap

class PostNewFileRequestHandler : NetNewRequestHandler {

    val serializer: MultipartSerializer = MultipartSerializer()

    override fun buildRequest(client: OkHttpClient, url: String, headers: Map<String, Any?>?, params: Map<String, Any?>?, callback: Callback?): Request {
        val requestBuilder = Request.Builder()

        // 设置Header
        headers?.apply {
            entries.forEach {
                requestBuilder.addHeader(it.key, it.value.toString())
            }
        }

        // 设置Body
        requestBuilder.post(buildBody(params ?: HashMap<String, Any?>()))

        // 设置Url
        requestBuilder.url(appendParams(url, params))

        val request: Request = requestBuilder.build()
        // Falls back to a synchronous call when there is no callback or when schedule returns
        // null; in that path the callback is never invoked.
        if (callback == null || Schedulers.schedule { enqueueAsync(client, request, callback) } == null) {
            Schedulers.schedule { executeSync(client, request) }
        }
        return request
    }

    private fun appendParams(url: String, params: Map<String, Any?>?): String {
        var paramsUrl = url
        params?.apply {
            if (params.isNotEmpty()) {
                val sb = StringBuilder(paramsUrl)
                sb.apply {
                    append(if (paramsUrl.indexOf("?") == -1) "?" else "&")
                    entries.forEach {
                        this.append(it.key).append("=").append(URLEncoder.encode(it.value.toString(), "UTF-8")).append("&")
                    }
                    // Drops the trailing ampersand, so {a=1, b=2} on a URL without '?' yields
                    // "?a=1&b=2"; keys are not encoded, and null values become "null".
                    deleteCharAt(this.length - 1)
                }
                paramsUrl = sb.toString()
            }
        }
        return paramsUrl
    }

    fun buildBody(params: Map<String, Any?>): RequestBody {
        return object : RequestBody() {
            override fun contentType(): MediaType? {
                return "multipart/form-data; boundary=${serializer.getBoundary()}".toMediaTypeOrNull()
            }

            override fun writeTo(sink: BufferedSink) {

                // Serializes params afresh on each write and closes both streams even if the copy
                // throws.
                serializer.serialize(params).let {
                    val os = sink.outputStream()
                    try {
                        IOUtil.copy(it, os)
                    } finally {
                        it.closeQuietly()
                        os.closeQuietly()
                    }
                }

            }

        }
    }

    private fun executeSync(client: OkHttpClient, request: Request) {
        // The response is closed at once, since nothing reads it.
        client.newCall(request).execute().close()
    }


    private fun enqueueAsync(client: OkHttpClient, request: Request, callback: Callback) {
        client.newCall(request).enqueue(callback)
    }
}
