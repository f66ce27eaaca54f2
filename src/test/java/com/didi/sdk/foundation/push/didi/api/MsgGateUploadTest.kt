/*
 * A Robolectric test that a received push carrying a p_id is reported to the message monitor host
 * over https, with the client token and the session parameters in the query. The monitor host is
 * pointed at an https MockWebServer through PushFixtures, and tearDown resets PushManager and
 * shuts the server down.
 */
package com.didi.sdk.foundation.push.didi.api

import com.didi.sdk.business.api.HostProvider
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.PushFixtures
import com.didi.sdk.push.PushClient
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import qg.PushManager
import qg.Session
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MsgGateUploadTest {
    private val server = MockWebServer()

    @After
    fun tearDown() {
        PushManager.getInstance().reset()
        server.shutdown()
    }

    @Test
    fun arrivalIsReportedWithSessionParams() {
        PushFixtures.httpsServer(server, HostProvider.MSG_MONITOR_HOST)
        // The client token set here is expected to appear in the query as token=tok.
        PushClient.getClient().option.token = "tok"
        // The session info map is expected to be merged into the query, which gives role=1.
        PushManager.getInstance().setSession(Session(Session.Info(mapOf("role" to "1")), null))

        // This first frame has no p_id. The final check, that no second request arrives within 200
        // ms, shows that it triggers no report.
        PushFixtures.receive(PushMessageType.kPushMessageTypeCommonMsgReq, 7, "x")
        PushFixtures.receive(PushMessageType.kPushMessageTypeCommonMsgReq, 7, "x", pId = 42)

        val request = server.takeRequest(3, TimeUnit.SECONDS)!!
        val url = request.requestUrl!!
        assertEquals("GET /server/msgmonitor/update", "${request.method} ${url.encodedPath}")
        // The query must hold exactly these four names, with state expected to be 3.
        assertEquals(mapOf("p_id" to "42", "state" to "3", "token" to "tok", "role" to "1"),
            url.queryParameterNames.associateWith { url.queryParameter(it) })
        assertNull(server.takeRequest(200, TimeUnit.MILLISECONDS))
    }
}
