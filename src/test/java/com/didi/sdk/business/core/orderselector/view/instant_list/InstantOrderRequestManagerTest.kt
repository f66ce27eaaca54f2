/*
 * Drives InstantOrderRequestManager and the instant-list fragment against a local HostServer that
 * replays queued JSON answers and records each request. The manager reports through a fake list
 * view and grab callback, which append short strings to `seen`. The tests then assert on those
 * strings and on the recorded request bodies. Lifecycle owner, touch event and sort type are read
 * through lambdas each time they are used, so a test can swap `owner` between calls. Each answer
 * must be queued before, or while, the request that consumes it is waiting.
 */
package com.didi.sdk.business.core.orderselector.view.instant_list

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.LifecycleOwner
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.orderselector.constants.OrderTabType.HH_SELECTOR
import com.didi.sdk.business.core.orderselector.model.InstantOrderListResponse
import com.didi.sdk.business.core.orderselector.view.InstantOrderListView
import com.didi.sdk.business.core.orderselector.view.OrderSelectorFragmentFactory
import com.didi.sdk.business.core.orderselector.view.OrderSelectorViewModelFactory
import com.peltelin.driver.home.MainActivity
import order.HostServer
import order.OrderStriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import qj.OrderSelectorTabs
import request.RequestEnv
import request.TouchEvent

@RunWith(RobolectricTestRunner::class)
class InstantOrderRequestManagerTest {
    /**
     * Each test gets its own server; the server it wraps is shut down after each test.
     */
    private val host = HostServer()
    private val seen = mutableListOf<String>()
    /**
     * Null until the grab part of the test sets an activity; the manager reads it through
     * `fetchLifecycleOwner` at grab time.
     */
    private var owner: LifecycleOwner? = null

    /**
     * Each callback is turned into one line such as "start FIRST_IN FIRST_IN" or "orders 2", so
     * the order of events can be compared as a list.
     */
    private val view = object : InstantOrderListView<InstantOrderListResponse.OrderInfo> {
        override fun onFetchStart(reqEnv: RequestEnv) { seen += "start ${reqEnv.operationType} ${reqEnv.scene}" }
        override fun onFetchCancelled(reqEnv: RequestEnv) { seen += "cancel ${reqEnv.operationType}" }
        override fun onRequestError(reqEnv: RequestEnv) { seen += "error" }
        override fun onDisableInfo(reqEnv: RequestEnv, disableInfo: InstantOrderListResponse.DisableInfo) { seen += "disable ${disableInfo.title}" }
        override fun onOnlineStatus(reqEnv: RequestEnv, onlineStatus: Int) { seen += "online $onlineStatus" }
        override fun onEmpty(reqEnv: RequestEnv) { seen += "empty" }
        override fun onOrderInfo(reqEnv: RequestEnv, orderInfo: InstantOrderListResponse.OrderInfo) { seen += "orders ${orderInfo.broadOrders!!.size}" }
    }
    private val grabs = object : OrderStriver.GrabOrderCallback {
        override fun onGrabSuccess(order: BroadOrder) { seen += "grabbed" }
        override fun onGrabFailed(order: BroadOrder, errmsg: String?) { seen += "grab failed" }
    }
    /**
     * The lambdas capture fields of this test, so later changes to `owner` reach the manager
     * without building it again.
     */
    private val manager = InstantOrderRequestManager(fetchLifecycleOwner = { owner }, fetchTouchEvent = { TouchEvent() },
        fetchSortTYpe = { 0 }, fetchDataCallback = view, grabOrderCallback = grabs)

    @After
    fun tearDown() = host.server.shutdown()

    /**
     * Runs a request and then waits until `calls` new entries have arrived. The default of 2
     * covers one start plus one outcome, so from a size of 5 it waits for 7. It then returns the
     * newest entry.
     */
    private fun last(calls: Int = 2, request: () -> Unit): String {
        val size = seen.size
        request()
        // A request answers on another thread, so the test has to poll before it reads `seen`.
        host.await { seen.size >= size + calls }
        return seen.last()
    }

    @Test
    fun fragmentStartsFirstInAndPostsTheOrders() {
        // Queued before the fragment is added, because adding it starts the first-in request at
        // once.
        host.answer("""{"errno":0,"data":{"broad_order_info":{"broad_orders":[{"oid":"a"},{"oid":"b"}]}}}""")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragments = OrderSelectorFragmentFactory()
        val fragment = fragments.createFragment(HH_SELECTOR) as InstantOrderListFragment
        // The factory builds a new fragment for each call.
        assertNotSame(fragment, fragments.createFragment(HH_SELECTOR))
        val model = OrderSelectorViewModelFactory().createViewModel(HH_SELECTOR, activity) as InstantOrderListViewModel
        // The view model is shared per activity, so a second factory returns the same instance.
        assertSame(model, OrderSelectorViewModelFactory().createViewModel(HH_SELECTOR, activity))
        assertEquals(listOf(HH_SELECTOR), OrderSelectorTabs.tabs())

        activity.supportFragmentManager.beginTransaction().add(fragment, "list").commitNow()
        // The body is split into its form parameters and sorted, so the check doesn't depend on
        // the order in which they were sent.
        val body = host.take().body.readUtf8().split("&").sorted()
        assertEquals(listOf("scene=1", "tab=HH_SELECTOR", "touch_type=2"), body)
        host.await { model.orderInfo.value != null }
        // Both posted orders come back with pull type 4, which the manager sets before it hands
        // them to the model.
        assertEquals(listOf(4, 4), model.orderInfo.value!!.broadOrders!!.map { it.mPullType })
        // Fetching is back to false once the orders are posted.
        assertEquals(false, model.fetching.value)
    }

    @Test
    fun errnoChoosesDisableInfoOnlineStatusOrEmpty() {
        // Five answers for five auto-refreshes, used in order: errno 1001 with disable_info gives
        // "disable t".
        host.answer("""{"errno":1001,"data":{"disable_info":{"title":"t"},"online_status":1}}""")
        // Errno 5 with an online status gives "online 1".
        host.answer("""{"errno":5,"data":{"online_status":1}}""")
        // Errno 1001 without disable_info gives "empty", even though an online status is present.
        host.answer("""{"errno":1001,"data":{"online_status":1}}""")
        host.answer("""{"errno":0}""")
        // A 500 with no body ends in onRequestError.
        host.answer("", 500)
        assertEquals("disable t", last { manager.requestOnAutoRefresh() })
        assertEquals("online 1", last { manager.requestOnAutoRefresh() })
        assertEquals("empty", last { manager.requestOnAutoRefresh() })
        assertEquals("empty", last { manager.requestOnAutoRefresh() })
        assertEquals("error", last { manager.requestOnAutoRefresh() })
    }

    @Test
    fun cancelsWhileInFlightStrivingOrOfflineAndKeepsThePullScene() {
        // The first-in request stays in flight because no answer is queued yet.
        manager.requestOnFirstIn()
        // A pull-to-refresh while a request is in flight is cancelled at once, without a second
        // start.
        manager.requestOnPullToRefresh()
        assertEquals(listOf("start FIRST_IN FIRST_IN", "cancel PULL_TO_REFRESH"), seen)
        // Only the outcome is still missing, since "start" was already logged, so one new entry is
        // awaited. The answer is queued while the request is already waiting.
        assertEquals("orders 0", last(1) { host.answer("""{"errno":0,"data":{"broad_order_info":{"broad_orders":[]}}}""") })
        // Drops the first-in request, so the next take() returns the refresh request.
        host.take()

        host.answer("""{"errno":0}""")
        assertEquals("empty", last { manager.requestRefresh() })
        // A manual refresh reports the pull-to-refresh operation with the REFRESH_MANUAL scene,
        // and its body carries scene=2.
        assertEquals("start PULL_TO_REFRESH REFRESH_MANUAL", seen[seen.size - 2])
        assertTrue(host.take().body.readUtf8().split("&").containsAll(listOf("scene=2", "touch_type=2")))

        val order = BroadOrder().apply { mOid = "o1" }
        // This activity is only created, never started.
        owner = Robolectric.buildActivity(MainActivity::class.java).create().get()
        manager.grabOrder(order, TouchEvent(1))
        // With a created-only owner, grabOrder doesn't begin striving.
        assertFalse(manager.isStriving())
        // A set-up activity is started and resumed, so the next grab goes ahead.
        owner = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        manager.grabOrder(order, TouchEvent(1))
        assertTrue(manager.isStriving())
        // The grab request carries the order id as oid.
        assertTrue(host.take().body.readUtf8().contains("oid=o1"))
        manager.requestOnAutoRefresh()
        // While a grab is striving, an auto-refresh is cancelled before any request is sent.
        assertEquals("cancel AUTO_REFRESH", seen.last())
        // Release ends the striving state.
        manager.release()
        assertFalse(manager.isStriving())

        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Removing the active network makes the next load-more fail at once, with no server answer
        // needed.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        manager.requestOnLoadMore()
        // The error is read right away, without waiting, so it is reported in the same call.
        assertEquals("error", seen.last())
    }
}
