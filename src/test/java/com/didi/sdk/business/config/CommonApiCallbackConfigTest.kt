/*
 * Sends callbacks through CommonApiCallbackConfig.handleCallback to a MockWebServer and checks the
 * form body that arrives. A map holding city_id, lat and lng gets all three replaced from
 * LocationHolder's current location. A map with only lat keeps its own value. A null info or an
 * empty URL sends nothing, which the final request count of two confirms. tearDown puts the shared
 * location back to LocationInfo.NONE so it does not leak into other tests.
 */
package com.didi.sdk.business.config

import com.didi.sdk.business.api.ConfigServiceProvider.ApiCallbackInfo
import com.didi.sdk.business.api.LocationApi.LocationInfo
import com.didi.sdk.business.api.LocationHolder
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CommonApiCallbackConfigTest {
    private val server = MockWebServer()

    @After
    fun tearDown() {
        server.shutdown()
        LocationHolder.location = LocationInfo.NONE
    }

    private fun send(url: String?, params: MutableMap<String, Any?>) =
        CommonApiCallbackConfig.handleCallback(ApiCallbackInfo().apply {
            callbackUrl = url
            callbackParam = params
        })

    /**
     * Waits up to five seconds for the next request and throws through !! if none arrives. The
     * body is split into a set so the order of fields does not matter.
     */
    private fun sentParams() = server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8().split("&").toSet()

    @Test
    fun callbackSendsTheCurrentCityAndPosition() {
        // Two responses are queued for the two real sends; the null-info and empty-URL calls must
        // not use either of them.
        repeat(2) { server.enqueue(MockResponse().setBody("""{"errno":0}""")) }
        val url = server.url("/cb").toString()
        LocationHolder.location = LocationInfo(39.9, 116.4, "1")
        // Neither a null info nor an empty URL is expected to produce a request.
        CommonApiCallbackConfig.handleCallback(null)
        send("", mutableMapOf("city_id" to "0"))

        val params = mutableMapOf<String, Any?>("city_id" to "0", "lat" to "0", "lng" to "0", "k" to "v")
        send(url, params)
        assertEquals(setOf("city_id=1", "lat=39.9", "lng=116.4", "k=v"), sentParams())
        // The caller's map is changed in place, so lat now holds the Double 39.9 instead of the
        // string "0".
        assertEquals(39.9, params["lat"])

        send(url, mutableMapOf("lat" to "5", "k" to "v"))
        // Without city_id and lng, the given lat=5 is sent as is.
        assertEquals(setOf("lat=5", "k=v"), sentParams())
        assertEquals(2, server.requestCount)
    }
}
