/*
 * Robolectric tests that send requests through the NetRequestManager singleton to a MockWebServer
 * and check the method, path, body and which callback method answers. setUp starts the server and
 * stores its URL under HostProvider.BASE_URL, so a NetParam without a base URL goes to it. The
 * callback appends to answers, and awaitAnswer drains the main looper until one arrives, so
 * answers are read back in the order they were sent. Because the manager is shared by every test,
 * a test that changes its client or init callback restores them.
 */
package com.didi.sdk.foundation.net

import android.content.Context
import android.os.Looper
import com.didi.sdk.business.api.HostProvider
import com.didi.sdk.foundation.net.biz.BackgroundNetInterceptor
import com.didi.sdk.foundation.net.core.NetRequestType
import com.peltelin.driver.app.NetInitCallBackImpl
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NetRequestManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    /**
     * The same instance serves every test, so fields changed on it must be put back.
     */
    private val manager = NetRequestManager.getInstance()
    private val answers = mutableListOf<Any>()

    private val callback = object : NetRequestCallback<BaseNetResponse> {
        override fun onReceiveResponse(id: String, response: BaseNetResponse) {
            // A response delivered off the main thread is recorded as the string "off main", which
            // makes the casts in the tests fail; this is how main-thread delivery is asserted.
            answers += if (Looper.myLooper() == Looper.getMainLooper()) response else "off main"
        }

        override fun onReceiveError(id: String, response: BaseNetResponse) {
            // Errors are recorded as text, so tests compare the errno with a plain string.
            answers += "error ${response.errno}"
        }
    }

    @Before
    fun setUp() {
        server.start()
        // server.url("/") ends in a slash, so the path "p" reaches the server as /p.
        setHost(HostProvider.BASE_URL, server.url("/").toString())
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun setHost(key: String, value: String) {
        app.getSharedPreferences(HostProvider.PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, value).commit()
    }

    private fun send(param: NetParam = NetParam.Builder().setPath("p").build()) = manager.sendRequest(param, callback)

    /**
     * Polls for up to 5 s and idles the main looper each round so that posted callbacks run. It
     * returns null if nothing arrived. It removes the answer it returns, so the next call sees the
     * next answer.
     */
    private fun awaitAnswer(): Any? {
        val end = System.currentTimeMillis() + 5000
        while (answers.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return answers.removeFirstOrNull()
    }

    @Test
    fun postFromTheStartReachesTheServerAndAnswersOnMain() {
        server.enqueue(MockResponse().setBody("""{"errno":0,"errmsg":"ok"}"""))
        // With no request type set, the params are expected as a form-encoded POST body, which the
        // assertions below check.
        val tag = send(NetParam.Builder().setPath("dSignAgreement/index").addParam("scene", "a").build())

        assertNotNull(tag)
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("POST", request.method)
        assertEquals("/dSignAgreement/index", request.path)
        assertEquals("scene=a", request.body.readUtf8())
        val answer = awaitAnswer() as BaseNetResponse
        assertEquals(0, answer.errno)
        assertEquals("ok", answer.errmsg)
    }

    @Test
    fun getSendsQueryAndAnyErrnoIsAResponse() {
        server.enqueue(MockResponse().setBody("""{"errno":50000,"errmsg":"busy"}"""))
        send(NetParam.Builder().setRequestType(NetRequestType.GET).setPath("q").addParam("k", "v").build())

        assertEquals("/q?k=v", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        // errno 50000 still goes to onReceiveResponse, so any body that parses counts as a
        // response, not only errno 0.
        assertEquals(50000, (awaitAnswer() as BaseNetResponse).errno)
    }

    @Test
    fun status500BadJsonAndClosedPortAreErrors() {
        // HTTP 500 is reported with the status code as its errno. Unparseable JSON, a body cut off
        // mid-transfer and a refused connection all report -1.
        server.enqueue(MockResponse().setResponseCode(500))
        send()
        assertEquals("error 500", awaitAnswer())

        server.enqueue(MockResponse().setBody("not json"))
        send()
        assertEquals("error -1", awaitAnswer())

        server.enqueue(MockResponse().setBody("""{"errno":0}""").setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY))
        send()
        assertEquals("error -1", awaitAnswer())

        // The URL is taken before shutdown, so it points at a port where nothing listens any more.
        val closed = server.url("/").toString()
        server.shutdown()
        send(NetParam.Builder().setBaseUrl(closed).build())
        assertEquals("error -1", awaitAnswer())
    }

    @Test
    fun cancelledCallDeliversNothing() {
        server.enqueue(MockResponse().setBody("""{"errno":0}""").setHeadersDelay(300, TimeUnit.MILLISECONDS))
        // The 300 ms header delay keeps the call in flight, so cancelRequest, given the tag that
        // send returned, reaches it before any response.
        manager.cancelRequest(send())

        // Waiting past the delay and then draining the looper means any late callback would
        // already have been recorded.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(answers.isEmpty())
    }

    @Test
    fun nullCallbackStillSends() {
        server.enqueue(MockResponse().setBody("""{"errno":0}"""))
        assertNotNull(manager.sendRequest<BaseNetResponse>(NetParam.Builder().setPath("n").build(), null))
        assertEquals("/n", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
    }

    @Test
    fun stateBeforeInitAndWithoutConfigs() {
        // An empty base URL makes send return null instead of a tag.
        assertNull(send(NetParam.Builder().setBaseUrl("").build()))
        assertNull(manager.sendNewRequest(NetParam.Builder().setPath("p").build(), callback))
        assertFalse(manager.isIdcEnabled)
        assertTrue(manager.isInitialized)

        val client = manager.requestClient
        val callBack = manager.initCallBack
        // With the client and init callback cleared, send must return null and isIdcEnabled must
        // be false. The finally block restores both so that later tests still get a working
        // manager.
        manager.requestClient = null
        manager.initCallBack = null
        try {
            assertNull(send())
            assertFalse(manager.isIdcEnabled)
        } finally {
            manager.requestClient = client
            manager.initCallBack = callBack
        }
        // None of the calls that returned null reached the server.
        assertEquals(0, server.requestCount)

        // The foreground flag is read by reflection; getBoolean(null) works only because the field
        // is static.
        val foreground = BackgroundNetInterceptor::class.java.getDeclaredField("foreground").apply { isAccessible = true }
        manager.onBackground()
        assertFalse(foreground.getBoolean(null))
        manager.onForeground()
        assertTrue(foreground.getBoolean(null))
    }

    @Test
    fun httpsTrustsTheCaCertSetting() {
        // certificateAuthority(0) makes a root CA with path length 0, so it can sign the server
        // certificate directly.
        val root = HeldCertificate.Builder().certificateAuthority(0).build()
        val serverCert = HeldCertificate.Builder().addSubjectAlternativeName(server.hostName).signedBy(root).build()
        // false means TLS is served directly, not behind a CONNECT tunnel.
        server.useHttps(HandshakeCertificates.Builder().heldCertificate(serverCert, root.certificate).build().sslSocketFactory(), false)
        server.enqueue(MockResponse().setBody("""{"errno":0}"""))
        setHost(HostProvider.BASE_URL, server.url("/").toString())
        // The root PEM is stored under CA_CERT before init, so the client that init builds can
        // validate the server certificate signed by that root.
        setHost(HostProvider.CA_CERT, root.certificatePem())
        manager.init(NetInitCallBackImpl(app))

        send()
        assertEquals(0, (awaitAnswer() as BaseNetResponse).errno)
        assertEquals("https", server.takeRequest().requestUrl!!.scheme)
    }
}
