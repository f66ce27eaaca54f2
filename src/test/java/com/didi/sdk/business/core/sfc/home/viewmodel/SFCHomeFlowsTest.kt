/*
 * Exercises SFCHomeViewModel and its response callbacks against a local HostServer and hand-parsed
 * responses. `answered` queues one JSON answer, runs a suspend request whose callback sets
 * `answer`, and waits until it is set. Some checks call a callback's onReceiveResponse directly
 * and then idle the host. This shows how each callback changes the view model's LiveData and its
 * SFCHomeDataStore. Private store fields are read by reflection, and loading dialogs are shown
 * first so the tests can check which flows hide them.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import android.app.Dialog
import com.didi.sdk.business.api.LoadingHelper
import com.didi.sdk.business.core.sfc.home.model.SFCBusinessAreaResponse
import com.didi.sdk.business.core.sfc.home.model.SFCDestCountyResponse
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.business.core.sfc.home.model.SFCTravelResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.postWithKey
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.peltelin.driver.home.MainActivity
import kotlinx.coroutines.runBlocking
import o70.AppTracking
import order.HostServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SFCHomeFlowsTest {
    private val host = HostServer()
    private val model = SFCHomeViewModel()
    /**
     * Set by the callback under test. `answered` clears it first, so waiting for non-null means
     * the current request finished.
     */
    private var answer: Any? = null

    @After
    fun tearDown() = host.server.shutdown()

    /**
     * Clears the previous answer, queues `json`, runs the request and blocks until the callback
     * has stored a value. Any callback that never answers makes the wait time out.
     */
    private fun answered(json: String, request: suspend () -> Unit): Any? {
        answer = null
        host.answer(json)
        runBlocking { request() }
        host.await { answer != null }
        return answer
    }

    /**
     * Builds a response object the way the network layer would, so a callback can be fed without a
     * server.
     */
    private inline fun <reified T> parse(json: String) = Gson().fromJson(json, T::class.java)

    /**
     * Reads a private field of the model's data store by name, because the store offers no getter
     * for these fields.
     */
    private fun stored(name: String) =
        SFCHomeDataStore::class.java.getDeclaredField(name).apply { isAccessible = true }.get(model.dataStore)

    /** The loading dialog a page shows on its activity before a request. */
    private fun shownLoading(): Dialog {
        // Needs an activity that is already set up.
        LoadingHelper.getInstance().showLoading()
        return ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }
    }

    @Test
    fun publishAnswersTheBlockAndToastsOnlyFailures() {
        // Errno 0 answers the block with true and the data's message.
        assertEquals(true to "ok", answered("""{"errno":0,"data":{"message":"ok"}}""") {
            model.publishTravel(mapOf("from" to "a")) { ok, msg -> answer = ok to msg }
        })
        assertEquals("from=a", host.take().body.readUtf8())
        // A success still records the errno in publishErrno, here 0.
        assertEquals(0, model.publishErrno.value)
        // A success shows no toast.
        assertNull(ShadowToast.getTextOfLatestToast())

        // On failure the block gets false and an empty message, while errmsg "x" goes to a toast
        // instead.
        assertEquals(false to "", answered("""{"errno":5,"errmsg":"x"}""") {
            model.publishTravel(mapOf()) { ok, msg -> answer = ok to msg }
        })
        assertEquals("x", ShadowToast.getTextOfLatestToast())
        // Without an errmsg the toast falls back to a fixed message.
        answered("""{"errno":5}""") { model.publishTravel(mapOf()) { ok, msg -> answer = ok to msg } }
        assertEquals("发布行程失败，请稍后重试", ShadowToast.getTextOfLatestToast())
        // The failing errno, 5, is kept in publishErrno.
        assertEquals(5, model.publishErrno.value)
    }

    @Test
    fun travelStatusAndStriveCheck() {
        AppTracking.reset()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        var loading = shownLoading()
        // Errno 0 passes true, the data's status and the top-level errmsg to the block.
        assertEquals(Triple(true, 3, "m"), answered("""{"errno":0,"errmsg":"m","data":{"status":3}}""") {
            checkTravelStatusRequest("t1") { ok, status, msg -> answer = Triple(ok, status, msg) }
        })
        // A finished status check hides the loading dialog shown before it.
        assertFalse(loading.isShowing)
        assertEquals("travel_id=t1", host.take().body.readUtf8())
        answer = null
        loading = shownLoading()
        // A 500 answer checks the failure path.
        host.answer("", 500)
        runBlocking { checkTravelStatusRequest("t1") { ok, status, _ -> answer = ok to status } }
        host.await { answer != null }
        // On failure the block gets false and a null status.
        assertEquals(false to null, answer)
        // The dialog is hidden on failure too.
        assertFalse(loading.isShowing)

        // Errno 0 reports true to the strive-check block.
        assertEquals(true, answered("""{"errno":0}""") { CheckStriveOrderCoroutine("o1") { answer = it }.run() })
        // Drops the status-check request from the 500 case, which was never taken, so the next
        // take() is the strive check.
        host.take()
        assertEquals("oid=o1", host.take().body.readUtf8())
        // A nonzero errno reports false and toasts the errmsg.
        assertEquals(false, answered("""{"errno":2,"errmsg":"busy"}""") { CheckStriveOrderCoroutine("o1") { answer = it }.run() })
        assertEquals("busy", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun indexIsHandledOnlyWhenChanged() {
        host.answer("""{"errno":0,"data":{"a":1}}""")
        // Sends the index request with the callback wired to the model, as the page would.
        postWithKey("dIndex", mapOf(), SfcIndexCallback(model))
        host.await { model.sfcIndexLiveData.value != null }
        // The received data is stored, published and followed by loading false.
        assertEquals(JsonParser.parseString("""{"a":1}"""), model.dataStore.getIndexData())
        assertEquals(false, model.loading.value)

        // Clears the published value, so the next step can show whether the callback publishes
        // again.
        model.sfcIndexLiveData.value = null
        // The same data as stored counts as unchanged, so nothing is published and loading stays
        // false.
        SfcIndexCallback(model).onReceiveResponse("k", parse("""{"errno":0,"data":{"a":1}}"""))
        host.idle()
        assertNull(model.sfcIndexLiveData.value)
        assertEquals(false, model.loading.value)

        model.sfcIndexLiveData.value = model.dataStore.getIndexData()
        // A nonzero errno sets loading to true and clears both the stored index and the published
        // value.
        SfcIndexCallback(model).onReceiveResponse("k", parse("""{"errno":3,"data":{"a":2}}"""))
        host.idle()
        assertEquals(true, model.loading.value)
        assertNull(model.dataStore.getIndexData())
        assertNull(model.sfcIndexLiveData.value)

        // The acts data is kept in the store's private actsData field.
        SfcIndexActsCallback(model).onReceiveResponse("k", parse("""{"data":{"act":1}}"""))
        // A travel-list success is fed before the error below.
        TravelListCallback(model).onReceiveResponse("k", parse<SFCTravelResponse>("""{"data":{"t":1}}"""))
        assertEquals(JsonParser.parseString("""{"act":1}"""), stored("actsData"))
        TravelListCallback(model).onReceiveError("k", BaseNetResponse(-1, "e"))
        // After an error, the store's travelList field is null.
        assertNull(stored("travelList"))
    }

    @Test
    fun unchangedIndexHidesTheLoading() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Stores the same index that is answered below, so the response counts as unchanged.
        model.dataStore.setIndexData(JsonParser.parseString("""{"a":1}""").asJsonObject)
        val loading = shownLoading()
        SfcIndexCallback(model).onReceiveResponse("k", parse("""{"errno":0,"data":{"a":1}}"""))
        host.idle()
        // Even an unchanged index hides the loading dialog.
        assertFalse(loading.isShowing)
    }

    @Test
    fun matchListAreaCountyAndPages() {
        val list = SFCMatchOrderListViewModel()
        // Area and county answers are read from `info`, not from `data`.
        BusinessAreaCallback(list).onReceiveResponse("k", parse<SFCBusinessAreaResponse>("""{"errno":0,"info":{"area":"A"}}"""))
        DestCountyCallback(list).onReceiveResponse("k", parse<SFCDestCountyResponse>("""{"errno":0,"info":{"county":"C"}}"""))
        // A failing county answer toasts its errmsg and leaves the earlier county value in place,
        // as the assertion below shows.
        DestCountyCallback(list).onReceiveResponse("k", parse<SFCDestCountyResponse>("""{"errno":1,"errmsg":"no"}"""))
        // The page index given to the callback is echoed in the published page.
        SfcOrderListCallback(list, 2).onReceiveResponse("k", parse<SFCOrderResponse>("""{"errno":0,"data":{"o":1}}"""))
        host.idle()
        assertEquals(JsonPrimitive("A"), SFCMatchOrderListViewModel.getBusinessAreaLiveData(list).value)
        assertEquals(JsonPrimitive("C"), SFCMatchOrderListViewModel.getDestCountyLiveData(list).value)
        assertEquals("no", ShadowToast.getTextOfLatestToast())
        assertEquals(2, list.orderPage.value!!.index)
        assertEquals(JsonParser.parseString("""{"o":1}"""), list.orderPage.value!!.data)

        // A failing business page publishes its index, no data and the errmsg.
        BusinessOrderListCallback(list, 3).onReceiveResponse("k", parse<SFCOrderResponse>("""{"errno":4,"errmsg":"e"}"""))
        host.idle()
        assertEquals(listOf(3, null, "e"), list.orderPage.value!!.let { listOf(it.index, it.data, it.errmsg) })
    }
}
