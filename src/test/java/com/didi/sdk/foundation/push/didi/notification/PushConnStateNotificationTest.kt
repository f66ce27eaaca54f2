/*
 * Runs the push connection service under Robolectric. For each connection state it checks the text
 * of the foreground notification together with the action of the last broadcast. shown joins the
 * two as "text / action". tearDown destroys the service and resets the push session, so notify
 * texts set in one test do not carry over.
 */
package com.didi.sdk.foundation.push.didi.notification

import android.app.Notification
import android.app.Service
import android.content.Intent
import com.didi.sdk.foundation.push.PushFixtures.app
import com.didi.sdk.foundation.push.R
import com.didi.sdk.foundation.push.didi.connection.PushConnService
import com.didi.sdk.tpush.contrl.TPushManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import qg.PushManager
import qg.Session

@RunWith(RobolectricTestRunner::class)
class PushConnStateNotificationTest {
    private val controller = Robolectric.buildService(PushConnService::class.java, Intent()).create()
    private val service: Service = controller.get()

    @After
    fun tearDown() {
        controller.destroy()
        PushManager.getInstance().reset()
    }

    /** The foreground notification's text and the last broadcast's action. */
    private fun shown(): String {
        val notification = shadowOf(service).lastForegroundNotification
        return notification.extras.getString(Notification.EXTRA_TEXT) + " / " + shadowOf(app).broadcastIntents.last().action
    }

    private fun text(id: Int) = app.getString(id)

    @Test
    fun serviceShowsEachStateAndBroadcastsIt() {
        controller.startCommand(0, 1)
        // Starting the service counts as connected and broadcasts the online action.
        assertEquals("${text(R.string.push_notification_connected_content)} / action_link_state_online", shown())

        PushConnService.pause()
        assertEquals("${text(R.string.push_notification_offline_content)} / action_link_state_offline", shown())

        PushConnStateNotification().showStateNotification(0, service)
        // State 0 shows the connecting text, while the last broadcast is still the offline one.
        assertEquals("${text(R.string.push_notification_connecting_content)} / action_link_state_offline", shown())
    }

    @Test
    fun sessionTextsComeFirst() {
        TPushManager.getInstance().stop()
        // The session's notify content supplies "on" and "off"; with push stopped, state -1 uses
        // the session's offline text.
        PushManager.getInstance().setSession(Session(null, Session.NotifyInfo(Session.NotifyContent("on", "off", ""))))
        PushConnStateNotification().showStateNotification(-1, service)
        assertEquals("off / action_link_state_offline", shown())
        PushConnStateNotification().showStateNotification(2, service)
        // The session texts do not cover state 2, so it falls back to the connecting resource.
        assertEquals("${text(R.string.push_notification_connecting_content)} / action_link_state_offline", shown())
    }
}
