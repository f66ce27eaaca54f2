/*
 * Tests that SpeechResManager downloads the resources listed in its remote toggle, and downloads
 * again when the file goes missing. downloaded waits up to 5 s for a request to /a, then up to
 * another 5 s for the file to appear with the body "model". stop clears the toggle so later tests
 * find none.
 */
package com.didi.speech.res

import com.didichuxing.apollo.sdk.Apollo
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class SpeechResManagerTest {
    private val server = MockWebServer()

    @After
    fun stop() {
        Apollo.setToggle("Android_detect_res_download", null)
        server.shutdown()
    }

    private fun downloaded(file: () -> File) {
        assertEquals("/a", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        val end = System.currentTimeMillis() + 5000
        while (!file().exists() && System.currentTimeMillis() < end) Thread.sleep(10)
        assertEquals("model", file().readText())
    }

    @Test
    fun downloadsMissingResources() {
        // One response is queued per expected download: the first after init, the second after the
        // file is deleted.
        repeat(2) { server.enqueue(MockResponse().setBody("model")) }
        // quote turns the list into a JSON string, so resList holds escaped JSON text, not an
        // array.
        val list = JSONObject.quote("""[{"type": "tts_a", "url": "${server.url("/a")}"}]""")
        Apollo.setToggle("Android_detect_res_download", """{"params": {"resList": $list}}""")
        val manager = SpeechResManager.instance
        manager.init(RuntimeEnvironment.getApplication())
        downloaded { File(manager.getTTSRes("tts_a", false).path) }
        val file = File(manager.getTTSRes("tts_a").path)
        file.delete()
        // The assistant lookup resolves the same type to the same path.
        assertEquals(file.path, manager.getAssistantRes("tts_a").path)
        downloaded { file }
        assertEquals(2, server.requestCount)
    }
}
