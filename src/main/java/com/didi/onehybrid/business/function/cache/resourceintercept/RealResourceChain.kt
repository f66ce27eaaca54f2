/*
 * Runs a list of interceptors one at a time. Each proceed call wraps the next index in a new
 * chain, hands it to the interceptor at the current index, and reports the time that interceptor
 * took for the request URL.
 */
package com.didi.onehybrid.business.function.cache.resourceintercept

import log.Logger
import cb.Interceptor
import db.RequestWrapper as Request
import db.Response
import java.io.IOException
import report.Reporter

class RealResourceChain(
    private val interceptors: List<Interceptor>,
    private val index: Int,
    private val request: Request
) : Interceptor.Chain {

    private val TAG = "RealResourceChain"

    override fun request(): Request {
        return request
    }

    @Throws(IOException::class)
    override fun proceed(request: Request): Response? {
        // Past the last interceptor the chain yields null, so every interceptor must handle a null
        // response.
        if (index >= interceptors.size) return null

        val start = System.currentTimeMillis()

        val next = RealResourceChain(interceptors, index + 1, request)
        val interceptor: Interceptor = interceptors[index]

        Logger.d(TAG, "Chain--- ${interceptor.javaClass.name} proceed start ...")

        // The time includes all later interceptors, because they run inside intercept through
        // next.proceed: a 2 ms step ahead of a 50 ms step reports about 52 ms.
        val response: Response? = interceptor.intercept(next)
        request.url?.let { url ->
            runCatching {
                Reporter.report(
                    url.toString(),
                    interceptor.javaClass.name,
                    System.currentTimeMillis() - start
                )
            }
        }

        Logger.d(TAG, "Chain--- ${interceptor.javaClass.name} proceed end ,response is null ${response == null } ...")
        return response
    }

}
