/*
 * Tests how the push connection listener handles a kick-off, using a mock HTTPS passport server.
 * setUp stores app id "30", installs an empty push session and logs in as "42" with ticket "tk",
 * so each kick-off request can be checked against those values. tearDown undoes the login and the
 * session and stops the server. answer queues one JSON reply per errno, and the replies are used
 * in request order. Logout broadcasts are collected in logouts, and started services are cleared
 * first so a service started by the listener can be told apart from setup.
 */
package com.didi.sdk.foundation.push.didi.connection

import com.didi.sdk.business.api.AppSettings
import com.didi.sdk.business.api.HostProvider
import com.didi.sdk.business.api.LoginApi
import com.didi.sdk.foundation.push.PushFixtures
import com.didi.sdk.foundation.push.PushFixtures.app
import com.didi.sdk.foundation.push.PushFixtures.awaitMain
import com.didi.sdk.foundation.push.PushFlavorConfig
import com.didi.sdk.tpush.contrl.TPushManager
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import qg.PushManager
import qg.Session
import java.net.URLDecoder
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PushConnStateListenerTest {
    private val server = MockWebServer()
    private val listener = PushConnStateListener(app)
    private val logouts = PushFixtures.logoutBroadcasts()

    @Before
    fun setUp() {
        // The server answers for the passport host, so ticket requests reach it instead of the
        // network.
        PushFixtures.httpsServer(server, HostProvider.PASSPORT_HOST)
        app.getSharedPreferences(AppSettings.FILE, 0).edit().putString("app_id", "30").commit()
        // A session must exist; noSessionLogsOutWithoutRequest resets it to show what happens
        // without one.
        PushManager.getInstance().setSession(Session(Session.Info(emptyMap()), null))
        LoginApi.getInstance().login("42", "tk")
        shadowOf(app).clearStartedServices()
    }

    @After
    fun tearDown() {
        LoginApi.getInstance().logout()
        PushManager.getInstance().reset()
        server.shutdown()
    }

    /**
     * Each errno becomes a body like {"errno":0}; answer(50000, 50000) queues two replies for the
     * retry case.
     */
    private fun answer(vararg errnos: Int) = errnos.forEach {
        server.enqueue(MockResponse().setBody("""{"errno":$it}"""))
    }

    @Test
    fun kickOffAsksForATicketAndResumesOnSuccess() {
        answer(0)
        listener.onResponse(-21)

        val request = server.takeRequest(3, TimeUnit.SECONDS)!!
        assertEquals("/passport/login/v5/pushTicket", request.path)
        // The form body is URL-encoded, so it is decoded before it is compared with the app id and
        // ticket from setUp.
        assertEquals("""q={"appid":"30","ticket":"tk"}""", URLDecoder.decode(request.body.readUtf8(), "UTF-8"))
        assertTrue(awaitMain { shadowOf(app).peekNextStartedService() != null })
        assertTrue(logouts.isEmpty())
    }

    @Test
    fun internalErrorIsRetriedOnceThenLogsOut() {
        answer(50000, 50000)
        // The first internal error is retried and the second ends in a logout, which is why
        // exactly two requests are made.
        listener.onResponse(130)

        assertTrue(awaitMain { logouts.isNotEmpty() })
        assertEquals(2, server.requestCount)
    }

    @Test
    fun otherErrnoAndTransportErrorReachTheCaller() {
        val codes = mutableListOf<Int>()
        val callback = object : PushConnStateListener.Callback {
            override fun onSuccess() {}
            override fun onError(errorCode: Int) { codes += errorCode }
        }
        answer(7)
        // The first kick-off passes errno 7 to the callback unchanged; the second gets HTTP 500,
        // which the callback sees as -1.
        server.enqueue(MockResponse().setResponseCode(500))
        PushFlavorConfig.addPushOnKickOffError(callback)
        assertTrue(awaitMain { codes.size == 1 })
        PushFlavorConfig.addPushOnKickOffError(callback)
        assertTrue(awaitMain { codes.size == 2 })
        assertEquals(listOf(7, -1), codes)
        assertEquals(2, server.requestCount)
    }

    @Test
    fun noSessionLogsOutWithoutRequest() {
        PushManager.getInstance().reset()
        listener.onResponse(-21)

        assertTrue(awaitMain { logouts.isNotEmpty() })
        assertEquals(0, server.requestCount)
    }

    @Test
    fun expiredTicketLogsOutAndPauseCodesPause() {
        TPushManager.getInstance().start()
        listener.onResponse(110)
        assertFalse(TPushManager.getInstance().isConnected)
        assertTrue(awaitMain { logouts.isNotEmpty() })
        assertEquals(app.getString(com.didi.sdk.foundation.net.R.string.driver_sdk_ticket_expired),
            logouts[0].getStringExtra("login_out_text"))
        // Code 110 puts scene 3 and the ticket-expired text on the logout broadcast.
        assertEquals(3, logouts[0].getIntExtra("logout_scene", 0))

        TPushManager.getInstance().start()
        // Code 140 goes straight to the manager and must also leave it disconnected.
        TPushManager.getInstance().onConnectionResponse(140)
        assertFalse(TPushManager.getInstance().isConnected)
    }

    @Test
    fun sessionParamsOverwriteTheCallers() {
        PushManager.getInstance().setSession(Session(Session.Info(mapOf("a" to "s", "b" to 2)), null))
        // Session values win on shared keys: the caller's "a" to 1 becomes "s", "b" is added from
        // the session and the caller's "c" is kept.
        assertEquals(mapOf("a" to "s", "b" to 2, "c" to 3), PushFlavorConfig.addPushParams(mutableMapOf("a" to 1, "c" to 3)))
    }
}
