/*
 * Runs DNS work on one lazily created single-thread executor, so tasks run one at a time in the
 * order submitted. Any throwable from a task marks HttpDnsManager degraded, then is logged and
 * tracked, and any failure while reporting is swallowed.
 */
package com.didiglobal.lolly

import com.didichuxing.omega.sdk.Omega
import lollylog.Logger
import java.util.concurrent.Executors

private const val tag = "manager"

private val dnsExecutor by lazy {
    Executors.newSingleThreadExecutor()
}

internal fun runOnDnsExecutor(run: () -> Unit) {
    dnsExecutor.submit(Runnable {
        try {
            run()
        } catch (t: Throwable) {
            HttpDnsManager.markDegraded(true)
            try {
                Logger.e(tag, "thread error", t)
                val map = HashMap<String, Any?>()
                map["thread_error"] = t.message
                // Elapsed time since initTime(): for example, 4500 minus 1000 gives 3500.
                map["after_init"] = System.currentTimeMillis() - HttpDnsManager.initTime()
                Omega.trackEvent("tech_lolly_dns_thread_error", map)
            } catch (e: Throwable) {
                // failures while reporting are ignored
            }
        }
    })
}
