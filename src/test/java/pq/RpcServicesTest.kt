package pq

import android.os.Looper
import com.didi.sdk.keyreport.unity.fromserver.EventVoteDetail
import com.didichuxing.foundation.rpc.RpcService
import com.didichuxing.foundation.rpc.RpcServiceFactory
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.IOException
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RpcServicesTest {

    @Test
    fun serviceCallPostsItsParamsAndAnswersThroughCallBack() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("{}"))
        server.enqueue(MockResponse().setResponseCode(500))
        val answers = mutableListOf<Any>()
        val callBack = object : RpcService.Callback<EventVoteDetail> {
            override fun onSuccess(value: EventVoteDetail) {
                answers += value
            }

            override fun onFailure(exception: IOException) {
                answers += exception
            }
        }
        val service = RpcServiceFactory(RuntimeEnvironment.getApplication())
            .hundredoneuejcfw(EventVoteService::class.java, server.url("/rpc").toString())

        service.fetchEventVoteDetail(hashMapOf("id" to 7), callBack)
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("POST /rpc/fetchEventVoteDetail", "${request.method} ${request.path}")
        assertEquals("id=7", request.body.readUtf8())
        assertTrue(await(answers) is EventVoteDetail)

        service.fetchEventVoteDetail(hashMapOf(), callBack)
        assertTrue(await(answers) is IOException)
        server.shutdown()
    }

    private fun await(answers: MutableList<Any>): Any? {
        val end = System.currentTimeMillis() + 5000
        while (answers.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return answers.removeFirstOrNull()
    }
}
