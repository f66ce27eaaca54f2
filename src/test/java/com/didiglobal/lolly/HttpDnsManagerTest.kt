/*
 * Tests that runOnDnsExecutor runs tasks one after another on a single worker thread. A task that
 * throws does not stop later ones, but it sets HttpDnsManager's static degraded flag and reports
 * one event. Each entry in ran records the task number and thread id as "n:id".
 */
package com.didiglobal.lolly

import com.didichuxing.omega.sdk.Omega
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HttpDnsManagerTest {

    @Test
    fun tasksRunInOrderOnOneWorkerAndAFailureDegrades() {
        Omega.clearEvents()
        val ran = mutableListOf<String>()
        val done = CountDownLatch(1)
        runOnDnsExecutor { ran += "1:" + Thread.currentThread().id }
        runOnDnsExecutor { throw IllegalStateException("boom") }
        runOnDnsExecutor { ran += "3:" + Thread.currentThread().id; done.countDown() }

        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertEquals(listOf("1", "3"), ran.map { it.substringBefore(':') })
        // A single distinct thread id means tasks 1 and 3 ran on the same worker.
        assertEquals(1, ran.map { it.substringAfter(':') }.distinct().size)
        // getBoolean(null) reads the field as a static one.
        assertTrue(HttpDnsManager::class.java.getDeclaredField("degraded").apply { isAccessible = true }.getBoolean(null))
        val event = Omega.getEvents().single()
        assertEquals("tech_lolly_dns_thread_error", event.eventId)
        assertEquals("boom", event.allAttrs["thread_error"])
    }
}
