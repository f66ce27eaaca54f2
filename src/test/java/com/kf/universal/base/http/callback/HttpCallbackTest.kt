/*
 * Drives HttpCallback, which turns a BaseResponse into either a parsed UnionIdBean.UnionData for
 * onSuccess or an Error for onFail. One test makes a real RPC round trip against MockWebServer;
 * the other feeds responses to the callback directly. The anonymous PayServiceCallback records
 * each outcome as a string in answers, so both tests compare ordered lists of outcomes.
 */
package com.kf.universal.base.http.callback

import android.os.Looper
import com.didichuxing.foundation.rpc.RpcService
import com.kf.universal.auth.api.verify.bean.UnionIdBean
import com.kf.universal.base.http.HttpManager
import com.kf.universal.base.http.model.BaseResponse
import com.kf.universal.base.http.model.Error
import com.kf.universal.base.utils.JsonUtil
import com.kf.universal.pay.onecar.R
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class HttpCallbackTest {
    /**
     * The RPC method name unionId becomes the last path segment of the request, as the
     * /pay/unionId assertion shows.
     */
    interface VerifyService : RpcService {
        fun unionId(params: Map<String, @JvmSuppressWildcards Any>, callback: RpcService.Callback<BaseResponse>)
    }

    private val app = RuntimeEnvironment.getApplication()
    private val answers = mutableListOf<String>()
    private val callback = HttpCallback(app, UnionIdBean.UnionData::class.java,
        object : PayServiceCallback<UnionIdBean.UnionData> {
            override fun onSuccess(t: UnionIdBean.UnionData) {
                answers += "openid ${t.openid}"
            }

            override fun onFail(error: Error) {
                answers += "${error.code} ${error.msg}"
            }
        })

    /**
     * Parses the JSON text into a BaseResponse with JsonUtil and hands it straight to the
     * callback, with no network involved.
     */
    private fun answer(body: String) = callback.onSuccess(JsonUtil.objectFromJson(body, BaseResponse::class.java))

    @Test
    fun rpcAnswerReachesTheCallback() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("""{"errno":0,"data":{"openid":"o1"}}"""))
        val manager = HttpManager(app, null, server.url("/pay").toString())
        manager.createService(VerifyService::class.java).unionId(manager.buildParams(null), callback)
        // Polls for up to five seconds, idling the main looper on each pass so that anything
        // queued there to deliver the answer gets to run.
        val end = System.currentTimeMillis() + 5000
        while (answers.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(listOf("openid o1"), answers)
        assertEquals("/pay/unionId", server.takeRequest().path)
        server.shutdown()
    }

    @Test
    fun errnoUnparsableDataAndIoFailureAreErrors() {
        // Failures with no usable server message become code -1 with the universal_net_failed
        // text. Here that covers data given as an array where an object is parsed and an
        // IOException. A nonzero errno such as 1001 keeps its own code and errmsg.
        val failed = "-1 " + app.getString(R.string.universal_net_failed)
        answer("""{"errno":1001,"errmsg":"x"}""")
        answer("""{"errno":0,"data":[1]}""")
        callback.onFailure(IOException("down"))
        assertEquals(listOf("1001 x", failed, failed), answers)
    }
}
