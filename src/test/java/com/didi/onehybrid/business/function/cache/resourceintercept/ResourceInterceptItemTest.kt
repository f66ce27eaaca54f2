/*
 * Tests how ResourceInterceptItem answers web requests from a server, an in-memory LRU cache or a
 * disk cache, and how RealResourceChain runs interceptors in turn. A MockWebServer serves network
 * answers. The static memory cache is emptied before each test. The response code shows the
 * source: 3 for the server, 5 for memory and 2 for disk. FusionRuntimeInfo records a resource type
 * code for each URL.
 */
package com.didi.onehybrid.business.function.cache.resourceintercept

import android.net.Uri
import android.util.LruCache
import com.didi.onehybrid.business.preload.PreloadTask2
import com.didi.onehybrid.container.FusionWebView
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import db.MutableResponse
import fusion.ENTRY_BODY
import fusion.HYBRID_DIR
import db.RequestWrapper
import db.Response
import lb.SettingSupervisor
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import report.Reporter
import s50.FusionSettings
import s50.PerformanceHooks
import s50.PerformanceModule
import wa.RequestStat
import wa.WebResourceRequestWrapper
import java.io.File
import java.io.RandomAccessFile

@RunWith(RobolectricTestRunner::class)
class ResourceInterceptItemTest {
    private val server = MockWebServer()
    private val info = FusionRuntimeInfo()
    private val item = ResourceInterceptItem(SettingSupervisor(), info)

    @Before
    fun setUp() {
        server.start()
        // The memory cache is a static LruCache, so without this another test's entries could
        // answer this test's first load.
        clearMemory()
    }

    @After
    fun tearDown() = server.close()

    private fun clearMemory() = (field(ActiveLruCacheManager::class.java, "cache", null) as LruCache<*, *>).evictAll()

    private fun field(type: Class<*>, name: String, owner: Any?): Any? =
        type.getDeclaredField(name).apply { isAccessible = true }.get(owner)

    private fun request(url: String, method: String = "GET") = object : WebResourceRequestWrapper {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun getMethod() = method
        override fun getRequestHeaders() = mapOf("Accept" to "*/*")
        override fun getStat() = RequestStat()
    }

    private fun load(url: String, method: String = "GET") =
        item.shouldInterceptRequest(null, request(url, method)) as Response?

    @Test
    fun afterStartGetComesFromServerThenMemoryThenDisk() {
        // The test relies on these defaults: preload, cache, statistics and reports switched on,
        // and a 10000 timeout.
        assertTrue(FusionSettings.isPreloadEnabled() && FusionSettings.isCacheEnabled())
        assertTrue(field(FusionSettings::class.java, "statistics", null) == true && FusionSettings.isReportEnabled())
        assertEquals(10000L, FusionSettings.getTimeoutMillis())
        val hooks = field(PerformanceModule::class.java, "hooks", null)!!
        // The hooks object has applied the module's own config instance.
        assertSame(PerformanceModule.config, field(PerformanceHooks::class.java, "applied", hooks))
        server.enqueue(MockResponse().setResponseCode(201).setHeader("X-Kind", "js").setBody("var a=1;"))
        val url = server.url("/app.js").toString()

        // The first GET is fetched from the server with code 3, keeps its 201 status and header,
        // and records the URL as type 3.
        val first = load(url)!!
        assertEquals(listOf(3, 201, "js", "text/javascript"), listOf(first.code, first.getStatusCode(), first.getResponseHeaders()!!["X-Kind"], first.getMimeType()))
        assertEquals("var a=1;", first.getData()!!.reader().readText())
        assertEquals(3, info.resourceTypes[url])
        // The repeat is served from memory with code 5 and the same body.
        val second = load(url)!!
        assertEquals(5, second.code)
        assertEquals("var a=1;", second.getData()!!.reader().readText())
        // With memory cleared, the third load comes from disk with code 2 and the stored status
        // and body. The server saw one request, so the first load also filled both caches.
        clearMemory()
        val third = load(url)!!
        assertEquals(listOf(2, 201, "var a=1;"), listOf(third.code, third.getStatusCode(), String(third.body)))
        assertEquals(1, server.requestCount)
    }

    @Test
    fun postAndUnansweredGetAreNotIntercepted() {
        val url = server.url("/down.js").toString()
        // POST is not intercepted and answers null. After shutdown a GET gets no reply, also
        // answers null, and records the URL as type 4.
        assertNull(load(url, "POST"))
        server.shutdown()
        assertNull(load(url))
        assertEquals(4, info.resourceTypes[url])
    }

    @Test
    fun chainServesDiskHitsPassesOnAndReportsEachLink() {
        val url = "https://h5.test/chain.css"
        // Seeding the disk cache lets DiskCacheInterceptor answer once OfflineBundleInterceptor
        // passes the request on. The hit has code 2 and is counted in the request metrics.
        DiskLruCacheManager.put(url, MutableResponse().apply { setStatus(200, "OK"); setBody("b{}".toByteArray()) })
        val request = RequestWrapper(request(url))
        val hit = RealResourceChain(listOf(OfflineBundleInterceptor(), DiskCacheInterceptor()), 0, request).proceed(request)!!
        assertEquals(2, hit.code)
        assertEquals(1, request.resourceRequest.metrics.cacheHit)
        val miss = RequestWrapper(request("https://h5.test/none.css"))
        // With no link behind it, the offline interceptor's pass ends in null.
        assertNull(RealResourceChain(listOf(OfflineBundleInterceptor()), 0, miss).proceed(miss))
        // Each report holds the URL and the interceptor class name. The disk link is reported
        // before the offline link for the same URL, so a link reports after the links behind it
        // have finished.
        val links = Reporter.getReports().map { "${it[0]} ${(it[1] as String).substringAfterLast('.')}" }
        assertEquals(listOf("$url DiskCacheInterceptor", "$url OfflineBundleInterceptor", "https://h5.test/none.css OfflineBundleInterceptor"), links.takeLast(3))
    }

    @Test
    fun diskCacheDropsWholeEntriesLeastRecentlyReadFirst() {
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, HYBRID_DIR)
        val ok = MutableResponse().apply { setStatus(200, "OK"); setBody("x".toByteArray()) }
        DiskLruCacheManager.put("https://h5.test/a", ok)
        val aFiles = dir.listFiles()!!.toSet()
        DiskLruCacheManager.put("https://h5.test/b", ok)
        // b's body file is grown to 160 shl 20 = 167772160 bytes. The last-modified times mark a's
        // files older than b's.
        for (f in dir.listFiles()!!) {
            if (f !in aFiles && f.extension == "$ENTRY_BODY") RandomAccessFile(f, "rw").use { it.setLength(160L shl 20) }
            f.setLastModified(if (f in aFiles) 1000L else 2000L)
        }
        // Reading a makes it the most recent entry. When putting c pushes the cache over its
        // limit, b is dropped as a whole entry and a stays, leaving two files each for a and c.
        DiskLruCacheManager.get("https://h5.test/a")
        DiskLruCacheManager.put("https://h5.test/c", ok)
        assertEquals("x", String(DiskLruCacheManager.get("https://h5.test/a")!!.body!!))
        assertNull(DiskLruCacheManager.get("https://h5.test/b"))
        assertEquals(4, dir.listFiles()!!.size)
    }

    @Test
    fun pageFinishedChecksVisibilityUnlessPreloadPage() {
        val view = FusionWebView(RuntimeEnvironment.getApplication())
        // Finishing an ordinary page evaluates a script that is called with the page URL.
        item.onPageFinished(view, "https://h5.test/page")
        assertTrue(shadowOf(view).lastEvaluatedJavascript.contains("})(\"https://h5.test/page\");"))
        PreloadTask2.preloadKeys.add("https://h5.test/pre")
        // A URL in PreloadTask2.preloadKeys gets no script, so the last evaluated script still
        // names the first page.
        item.onPageFinished(view, "https://h5.test/pre")
        PreloadTask2.preloadKeys.clear()
        assertTrue(shadowOf(view).lastEvaluatedJavascript.contains("https://h5.test/page"))
    }
}
