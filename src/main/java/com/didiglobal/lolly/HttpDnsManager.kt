package com.didiglobal.lolly

/**
 * The HTTP-DNS manager's state: when it started and whether it fell back to the system DNS.
 */
object HttpDnsManager {
    private val startTime = System.currentTimeMillis()

    @Volatile
    private var degraded = false

    fun markDegraded(degraded: Boolean) {
        this.degraded = degraded
    }

    fun initTime(): Long = startTime
}
