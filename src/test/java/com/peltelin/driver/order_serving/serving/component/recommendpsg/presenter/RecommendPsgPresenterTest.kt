/*
 * Checks RecommendPsgPresenter against a view that logs into seen and against a local broadcast
 * receiver. Nothing is requested until the recommend toggle allows it. After that, a request posts
 * lat, lng, need_content=1 and oid to /dRecommendCard. An errno-0 answer with show_type 1 shows
 * the view, sets the info, broadcasts, sets the scene from scene_key and priority, and tracks a
 * show event. show_type 0 hides the view and broadcasts, while a non-zero errno only hides it.
 * replayRecommendData can broadcast again and track a replay event.
 */
package com.peltelin.driver.order_serving.serving.component.recommendpsg.presenter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.didi.sdk.business.api.SceneService
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.Omega
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgResponse
import com.peltelin.driver.order_serving.serving.component.recommendpsg.net.RecommendPsgRequest
import com.peltelin.driver.order_serving.serving.component.recommendpsg.utils.RecommendPsgUtil
import com.peltelin.driver.order_serving.serving.component.recommendpsg.view.IRecommendPsgView
import com.peltelin.driver.util.RecommendPsgTrack
import order.HostServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RecommendPsgPresenterTest {
    private val host = HostServer()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * seen collects view calls and broadcasts in the order they arrive.
     */
    private val seen = mutableListOf<String>()
    private val presenter = RecommendPsgPresenter(app).apply {
        setView(object : IRecommendPsgView {
            override fun setPresenter(presenter: RecommendPsgPresenter) {}
            override fun setViewVisible(visibility: Int) { seen.add(if (visibility == View.VISIBLE) "shown" else "gone") }
            override fun setRecommendInfo(data: RecommendPsgResponse.Data) { seen.add("info ${data.requestId}") }
        })
    }

    init {
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val data = intent.getSerializableExtra("param_recommend_psg_data") as RecommendPsgResponse.Data
                // Each extra is cut to the text after its last '/', so a value ending in
                // /dRecommendCard reads dRecommendCard and a null stays null.
                seen.add("broadcast " + listOf("oid", "req_id", "show_auto").map { intent.extras!!.get("param_recommend_psg_$it")?.toString()?.substringAfterLast('/') } + " " + data.showType)
            }
        }, IntentFilter("action_recommend_psg_data_process"))
    }

    @After
    fun tearDown() {
        host.server.shutdown()
        // The toggle is static state, so it is cleared for the next test.
        Apollo.setToggle(RecommendPsgUtil.TOGGLE_RECOMMEND_PSG, null)
    }

    /**
     * size is the running total of seen entries to wait for, e.g. 3, then 5 and 6 as answers pile
     * up.
     */
    private fun answer(body: String, size: Int) {
        host.answer(body)
        presenter.requestRecommend("o1")
        host.await { seen.size >= size }
    }

    @Test
    fun aShownRecommendationIsDispatchedTrackedBroadcastAndReplayed() {
        presenter.requestRecommend("o1")
        // With the toggle unset, the request is not even sent.
        assertEquals(0, host.server.requestCount)
        Apollo.setToggle(RecommendPsgUtil.TOGGLE_RECOMMEND_PSG, """{"allow": true}""")
        Omega.clearEvents()
        val show = """{"errno":0,"data":{"show_type":1,"request_id":"r1","scene_key":"s1","priority":2,"trace_id":"%s"}}"""
        answer(show.format(""), 3)
        val request = host.take()
        assertEquals("/dRecommendCard" to listOf("lat", "lng", "need_content=1", "oid=o1"),
            request.path to request.body.readUtf8().split("&").sorted().map { it.replace(Regex("^(lat|lng)=.*"), "$1") })
        assertEquals(listOf("shown", "info r1", "broadcast [o1, dRecommendCard, true] 1"), seen)
        // scene_key s1 with priority 2 puts the scene service at s1, level HIGH.
        assertEquals("s1" to SceneService.Level.HIGH, SceneService.getInstance().let { it.currentScene to it.currentLevel })
        assertEquals(listOf(RecommendPsgTrack.EVENT_SHOW), Omega.getEvents().map { it.eventId })
        // This replay comes after an answer with an empty trace_id, and it adds nothing to seen.
        presenter.replayRecommendData()
        host.idle()
        assertEquals(3, seen.size)

        seen.clear()
        answer(show.format("tr1"), 3)
        answer("""{"errno":0,"data":{"show_type":0}}""", 5)
        // A non-zero errno only hides the view, adding one entry and reaching 6.
        answer("""{"errno":5,"data":{"show_type":1,"request_id":"r2"}}""", 6)
        presenter.replayRecommendData()
        host.idle()
        assertEquals(listOf("shown", "info r1", "broadcast [o1, dRecommendCard, true] 1", "gone",
            "broadcast [o1, dRecommendCard, true] 0", "gone", "broadcast [null, null, false] 1"), seen)
        assertEquals(RecommendPsgTrack.EVENT_REPLAY, Omega.getEvents().last().eventId)
    }

    @Test
    fun uninterestedSendsTheHomeClick() {
        RecommendPsgRequest().sendUninterested(null)
        val request = host.take()
        assertEquals("/dHomeClick remark=driver_recommend_passenger_uninterest", request.path + " " + request.body.readUtf8())
    }
}
