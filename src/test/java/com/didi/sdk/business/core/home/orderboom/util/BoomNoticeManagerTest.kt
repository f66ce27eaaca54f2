/*
 * Tests BoomNoticeManager.addBoomNotice against a local HostServer. With calendar permission and
 * one calendar row, it posts the notice id and type, inserts an event with the notice's title and
 * end time, reports true and shows the success toast. Without permission the API call still runs,
 * and errno 1 gives false. With notifications off it needs an activity to show a dialog: the first
 * button reports false, and the second opens notification settings and, on resume, adds the notice
 * only if notifications are now on. Each outcome is appended to results, so the list shows them in
 * order.
 */
package com.didi.sdk.business.core.home.orderboom.util

import android.Manifest
import android.app.NotificationManager
import android.provider.CalendarContract
import android.provider.Settings
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.api.model.CalendarNoticeInfo
import com.peltelin.driver.home.MainActivity
import o70.AppTracking
import order.HostServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.BaseCursor
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BoomNoticeManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = HostServer()
    private val results = mutableListOf<Boolean>()
    /**
     * Start and end are epoch milliseconds one hour apart; the end is checked later as DTEND.
     */
    private val info = CalendarNoticeInfo("n1", "2", "Boom", "desc", 1700000000000, 1700003600000)

    @Before
    fun setUp() {
        AppTracking.reset()
    }

    private fun notifications(on: Boolean) =
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(on)

    /**
     * Each call appends one boolean to results when the manager reports back.
     */
    private fun add() = BoomNoticeManager.addBoomNotice(info) { results += it }

    /**
     * Chooses the success or failure string from the last result, so it must only be called after
     * a result has arrived.
     */
    private fun toast() = app.getString(if (results.last()) R.string.hh_home_add_notice_success else R.string.hh_home_add_notice_fail)

    @Test
    fun grantedCalendarAddsTheNoticeAndTheEvent() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        // A stub cursor where moveToFirst returns true and every getLong returns 3, so the query
        // finds one calendar with id 3.
        shadowOf(app.contentResolver).setCursor(CalendarContract.Calendars.CONTENT_URI,
            object : BaseCursor() { // one calendar, id 3
                override fun moveToFirst() = true
                override fun getLong(column: Int) = 3L
                override fun close() = Unit
            })
        server.answer("""{"errno":0}""")
        add()
        // Blocks until the request has been answered and a result delivered.
        server.await { results.isNotEmpty() }
        assertEquals(listOf(true), results)
        assertEquals(toast(), ShadowToast.getTextOfLatestToast())
        val body = server.take().body.readUtf8()
        assertTrue(body, body.contains("notice_id=n1") && body.contains("notice_type=2"))
        // single() fails unless exactly one event was inserted.
        val event = shadowOf(app.contentResolver).insertStatements.single().contentValues
        assertEquals(listOf("Boom", 3L, 1700003600000L),
            listOf(event.getAsString(CalendarContract.Events.TITLE), event.getAsLong(CalendarContract.Events.CALENDAR_ID), event.getAsLong(CalendarContract.Events.DTEND)))
    }

    @Test
    fun deniedCalendarStillCallsTheApiAndErrnoFails() {
        // This test grants no permissions, so no event is inserted, but the API request still goes
        // out.
        server.answer("""{"errno":1}""")
        add()
        server.await { results.isNotEmpty() }
        // Drains the recorded request so none is left on the server.
        server.take()
        assertEquals(listOf(false), results)
        assertEquals(toast(), ShadowToast.getTextOfLatestToast())
        assertTrue(shadowOf(app.contentResolver).insertStatements.isEmpty())
    }

    @Test
    fun notificationsOffAskForTheSettings() {
        notifications(false)
        add()
        // No activity exists yet, so the dialog cannot be shown and the call reports false
        // straight away.
        assertEquals("no activity to show the dialog", listOf(false), results)

        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // Each press starts a new add, runs pending work, clicks the button at index in the
        // "hh_dialog" fragment, then runs pending work again.
        fun pressButton(index: Int) {
            add()
            server.idle()
            val dialog = activity.supportFragmentManager.findFragmentByTag("hh_dialog") as DialogFragment
            dialog.requireView().findViewById<LinearLayout>(com.didi.sdk.business.view.R.id.hh_dialog_buttons).getChildAt(index).performClick()
            server.idle()
        }
        pressButton(0)
        assertEquals(listOf(false, false), results)

        // to the settings and back with notifications still off
        pressButton(1)
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app).nextStartedActivity.action)
        // Returning to the app with notifications still off reports false.
        controller.pause().stop().restart().resume()
        assertEquals(listOf(false, false, false), results)

        // back with notifications on: the notice is added
        pressButton(1)
        // The activity is stopped first, then notifications are turned on and the answer is
        // queued, so the check on resume sees them on and the request succeeds.
        controller.pause().stop()
        notifications(true)
        server.answer("""{"errno":0}""")
        controller.restart().resume()
        // Waits for the fourth result.
        server.await { results.size == 4 }
        assertEquals(listOf(false, false, false, true), results)
        server.take()
    }
}
