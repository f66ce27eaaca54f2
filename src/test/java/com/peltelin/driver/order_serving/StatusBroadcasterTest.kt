/*
 * Checks which local broadcasts StatusBroadcaster sends for order actions and online state
 * changes. Order actions produce DRIVER_ORDER_STATE_CHANGED with an order id and state, while
 * starting and ending the off state produce DRIVER_USER_STATE_CHANGED with a user state. The
 * receiver collects every intent on those two actions, and sent() reduces them to comparable
 * strings. Caches are emptied before each test and the receiver is unregistered after it.
 */
package com.peltelin.driver.order_serving

import android.content.*
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider.EndOffParams
import com.peltelin.driver.app.third.audiorecorder.AudioRecordServingCacheManager
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StatusBroadcasterTest {
    private val app = RuntimeEnvironment.getApplication()
    private val lbm = LocalBroadcastManager.getInstance(app)
    private val got = mutableListOf<Intent>()
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) { got += intent }
    }

    @Before
    fun listen() {
        ServingKit.order(null)
        AudioRecordServingCacheManager.clearTotalRecordCache()
        // Registers for only the two StatusBroadcaster actions, so broadcasts the test sends
        // itself on other actions are not collected.
        lbm.registerReceiver(receiver, IntentFilter(StatusBroadcaster.ORDER_STATE_ACTION).apply { addAction(StatusBroadcaster.USER_STATE_ACTION) })
    }

    @After
    fun stop() = lbm.unregisterReceiver(receiver)

    /** What was sent (receivers of earlier Applications repeat it), as "action oid order_state user_state phone". */
    private fun sent() = got.map {
        "${it.action!!.substringAfterLast('.')} ${it.getStringExtra("order_id")} ${it.getIntExtra("order_state", 9)} ${it.getIntExtra("user_state", 9)} ${it.getStringExtra("phone")}"
    }.distinct().also { got.clear() }

    /**
     * sendBroadcastSync runs the matching receivers before it returns, so sent() can be read right
     * after.
     */
    private fun send(action: String, fill: Intent.() -> Unit = {}) = lbm.sendBroadcastSync(Intent(action).apply(fill))

    /**
     * Builds the bundle an order status change carries, with the oid and status 4 under the change
     * keys.
     */
    private fun bundle(oid: String?) = Bundle().apply { putString("parameter_order_change_oid", oid); putInt("parameter_order_change_status", 4) }

    @Test
    fun orderActions() {
        send("action_order_status_changed") { putExtra("parameter_status_changed_bundle", bundle("o1")) }
        assertEquals(listOf("DRIVER_ORDER_STATE_CHANGED o1 4 9 "), sent())
        // the trip recording started: with empty caches the trip ends
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == "action_order_serving_activity_finished" })

        // Each action maps to a fixed order state: both cancels give 7, finish gives 5 and a
        // status error gives -1, with the id taken from params_oid.
        for ((action, state) in listOf("action_order_cancel_by_passenger" to 7, "action_order_canceled_by_driver" to 7,
                "action_order_finish_success" to 5, "action_order_status_error" to -1)) {
            send(action) { putExtra("params_oid", "o2") }
            assertEquals(listOf("DRIVER_ORDER_STATE_CHANGED o2 $state 9 "), sent())
        }

        // Grab success, a status change without a bundle and one whose bundle has a null oid all
        // send nothing.
        send("action_order_grab_success") { putExtra("params_oid", "o3") }
        send("action_order_status_changed")
        send("action_order_status_changed") { putExtra("parameter_status_changed_bundle", bundle(null)) }
        assertEquals(emptyList<String>(), sent())
    }

    @Test
    fun onlineState() {
        // startOff reports user state 1 and endOff reports user state 0, with no order id in
        // either broadcast.
        OnlineStateBusinessService.getInstance().startOff()
        assertEquals(listOf("DRIVER_USER_STATE_CHANGED null 9 1 "), sent())
        OnlineStateBusinessService.getInstance().endOff(EndOffParams.create())
        assertEquals(listOf("DRIVER_USER_STATE_CHANGED null 9 0 "), sent())
    }
}
