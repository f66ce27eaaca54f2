package com.didi.sdk.foundation.net.biz

import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.Schedulers
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.google.gson.Gson
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object CommonRequestCallback {
    private val gson = Gson()

    /**
     * An OkHttp callback that reads a 2xx body into the callback's T (any errno) and hands it to
     * onReceiveResponse; a transport failure (errno -1), another status (errno = the status) or a
     * body that does not parse (errno -1) goes to onReceiveError. The id is requestKey, else the
     * URL. A cancelled call, a null callback or a destroyed observer's lifecycle get nothing; with
     * ThreadType.MAIN the answer comes on the main thread.
     */
    @JvmStatic
    @JvmOverloads
    fun <T> wrap(callback: NetRequestCallback<T>?, threadType: ThreadType?, requestKey: String? = null,
                 observer: NetRequestObserver? = null): Callback = object : Callback {

        override fun onFailure(call: Call, e: IOException) {
            deliver(call) { callback?.onReceiveError(it, BaseNetResponse(-1, e.message)) }
        }

        override fun onResponse(call: Call, response: Response) {
            if (callback == null) return response.close()
            val code = response.code
            // A body cut off while read is a transport failure too.
            val body = try {
                response.use { if (it.isSuccessful) it.body?.string() else null }
            } catch (e: IOException) {
                return onFailure(call, e)
            }
            val result: T? = body?.let {
                try {
                    gson.fromJson<T>(it, responseType(callback))
                } catch (e: RuntimeException) {
                    null
                }
            }
            deliver(call) {
                when {
                    result != null -> callback?.onReceiveResponse(it, result)
                    body == null -> callback?.onReceiveError(it, BaseNetResponse(code, response.message))
                    else -> callback?.onReceiveError(it, BaseNetResponse(-1, "unparsable body"))
                }
            }
        }

        private fun deliver(call: Call, answer: (String) -> Unit) {
            if (callback == null || call.isCanceled()) return
            val id = requestKey ?: call.request().url.toString()
            val task = Runnable {
                if (observer?.isDestroyed != true) answer(id)
            }
            if (threadType == ThreadType.MAIN) Schedulers.handler().post(task) else task.run()
        }
    }

    private fun responseType(callback: Any?): Type {
        var type: Class<*>? = callback?.javaClass
        while (type != null) {
            for (face in type.genericInterfaces) {
                if (face is ParameterizedType && face.rawType == NetRequestCallback::class.java) {
                    val argument = face.actualTypeArguments[0]
                    return if (argument is Class<*> || argument is ParameterizedType) argument else BaseNetResponse::class.java
                }
            }
            type = type.superclass
        }
        return BaseNetResponse::class.java
    }
}
