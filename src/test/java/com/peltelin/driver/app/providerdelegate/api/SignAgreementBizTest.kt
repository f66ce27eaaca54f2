/*
 * Checks SignAgreementBiz.requestSignAgreement end to end against MockWebServer. The base URL is
 * read from HostProvider's shared preferences, and the request goes to dSignAgreement/index with
 * scene and doc_id as form fields. The parsed BaseNetResponse must reach onReceiveResponse. The
 * server is shut down after each test.
 */
package com.peltelin.driver.app.providerdelegate.api

import android.os.Looper
import com.didi.sdk.business.api.HostProvider
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SignAgreementBizTest {
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun signSendsSceneAndDocToTheBaseUrl() {
        server.enqueue(MockResponse().setBody("""{"errno":0,"errmsg":"signed"}"""))
        // The base URL has to be stored before the request is made, so that the request is sent to
        // the mock server.
        RuntimeEnvironment.getApplication().getSharedPreferences(HostProvider.PREFS_NAME, 0).edit()
            .putString(HostProvider.BASE_URL, server.url("/").toString()).commit()
        val answers = mutableListOf<String>()
        runBlocking {
            SignAgreementBiz.requestSignAgreement("login", "1024", object : NetRequestCallback<BaseNetResponse> {
                override fun onReceiveResponse(id: String, response: BaseNetResponse) {
                    answers += "${response.errno} ${response.errmsg}"
                }

                override fun onReceiveError(id: String, response: BaseNetResponse) {
                    answers += "error ${response.errno}"
                }
            })
        }

        // Waits up to five seconds for the request to arrive; without a request, the !! fails the
        // test there.
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/dSignAgreement/index", request.path)
        // Comparing as a set accepts the two fields in either order.
        assertEquals(setOf("scene=login", "doc_id=1024"), request.body.readUtf8().split("&").toSet())
        // Polls for up to five seconds, idling the main looper on each pass, because the answer is
        // recorded only after the server has replied.
        val end = System.currentTimeMillis() + 5000
        while (answers.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(listOf("0 signed"), answers)
    }
}
