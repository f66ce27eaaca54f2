/*
 * Plain JUnit tests, without Robolectric, that call each request handler's buildRequest directly
 * with a fresh OkHttpClient and inspect what a MockWebServer receives. The server starts when the
 * test instance is created and is shut down after each test. The cases cover a multipart file
 * upload, query encoding in the file handler and a GET that carries headers.
 */
package com.didi.sdk.foundation.net.core

import okhttp3.MultipartReader
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.File
import java.util.concurrent.TimeUnit

class RequestHandlerTest {
    private val server = MockWebServer().apply { start() }
    private val client = OkHttpClient()

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun fileRequestIsOneMultipartPost() {
        val file = File.createTempFile("upload", ".txt").apply { writeText("file body"); deleteOnExit() }
        server.enqueue(MockResponse())
        val handler = PostNewFileRequestHandler()
        // A null header value is expected to arrive as the text "null". The String param becomes a
        // form field, and the File becomes a file part whose filename is the file's name.
        handler.buildRequest(client, server.url("/up").toString(), mapOf("h" to null), mapOf("name" to "x", "file" to file), null)

        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("POST", request.method)
        assertEquals("null", request.getHeader("h"))
        // The boundary is read back from the handler's serializer, so the Content-Type check and
        // the MultipartReader below use the same one.
        assertEquals("multipart/form-data; boundary=${handler.serializer.getBoundary()}", request.getHeader("Content-Type"))
        val parts = MultipartReader(request.body, handler.serializer.getBoundary()).use { reader ->
            generateSequence { reader.nextPart() }.map { it.headers["Content-Disposition"] + "=" + it.body.readUtf8() }.toList()
        }
        assertEquals(listOf("form-data; name=\"name\"=x", "form-data; name=\"file\"; filename=\"${file.name}\"=file body"), parts)
    }

    @Test
    fun fileRequestQueryKeepsValuesWhole() {
        server.enqueue(MockResponse())
        // With null headers the params are expected in the query. "fish & chips" must come back as
        // a single value, so the ampersand and spaces are encoded rather than splitting the
        // parameter.
        PostNewFileRequestHandler().buildRequest(client, server.url("/up").toString(), null, mapOf("q" to "fish & chips"), null)
        assertEquals("fish & chips", server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!.queryParameter("q"))
    }

    @Test
    fun getSendsParamsAsQuery() {
        server.enqueue(MockResponse())
        SimpleGetRequestHandler().buildRequest(client, server.url("/g").toString(), mapOf("h" to "1"), mapOf("k" to "v"), null)

        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("GET /g?k=v", "${request.method} ${request.path}")
        assertEquals("1", request.getHeader("h"))
    }
}
