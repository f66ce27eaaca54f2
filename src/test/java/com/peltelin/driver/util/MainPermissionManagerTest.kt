/*
 * Checks when MainPermissionManager.requestNotificationPermission asks MainActivity for
 * POST_NOTIFICATIONS. It asks only while notifications are off and the activity is in the
 * foreground. A denial stores the time under notification_local_time in the manager's own store.
 * After a denial, no new request is made until more than thirty days have passed. A grant stores
 * nothing.
 */
package com.peltelin.driver.util

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.NotificationManager
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Looper
import com.didi.sdk.business.api.PluginModel
import com.didi.sdk.business.api.PluginRegistry
import com.peltelin.driver.home.MainActivity
import o70.AppTracking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class MainPermissionManagerTest {
    private val key = "notification_local_time"
    /**
     * One day in milliseconds: 24 * 60 * 60 * 1000 = 86,400,000.
     */
    private val day = 24 * 60 * 60 * 1000L
    // the manager's own store (Robolectric gives each test new preferences)
    private val store: PluginModel.QuavaRa =
        ReflectionHelpers.getStaticField(MainPermissionManager::class.java, "permissionStorage")
    private lateinit var controller: ActivityController<MainActivity>

    /**
     * Each test starts with no tracking, no recorded answer for the permission, a zero stored
     * time, notifications off and a started MainActivity.
     */
    @Before
    fun setUp() {
        AppTracking.reset()
        PluginRegistry.getInstance().getStorage("permission_recorder").remove(POST_NOTIFICATIONS)
        store.putLong(key, 0)
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
            .setNotificationsEnabled(false)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    private fun lastRequest() = shadowOf(controller.get()).lastRequestedPermission

    /**
     * Feeds result back through the activity with the last request's code and permissions, then
     * drains the main looper so the manager's handling runs.
     */
    private fun answer(result: Int) = lastRequest().let {
        controller.get().onRequestPermissionsResult(it.requestCode, it.requestedPermissions, intArrayOf(result))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun request() {
        MainPermissionManager.requestNotificationPermission()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aDenialIsStoredAndTheRequestWaitsThirtyDays() {
        request()
        assertEquals(listOf(POST_NOTIFICATIONS), lastRequest().requestedPermissions.toList())
        answer(PERMISSION_DENIED)
        // A stored time within five seconds of now shows the denial was recorded.
        assertTrue(System.currentTimeMillis() - store.getLong(key, 0) < 5000)

        val asked = lastRequest()
        val day29 = System.currentTimeMillis() - 29 * day
        // 29 days back is still inside the wait.
        store.putLong(key, day29)
        request()
        // The same request object means no new request was made, and the stored time stays put.
        assertSame(asked, lastRequest())
        assertEquals(day29, store.getLong(key, 0))

        // 31 days on it asks again (the recorder now denies without the system dialog)
        store.putLong(key, System.currentTimeMillis() - 31 * day)
        request()
        // The stored time is refreshed to now.
        assertTrue(System.currentTimeMillis() - store.getLong(key, 0) < 5000)
    }

    @Test
    fun aGrantStoresNoTimeAndNothingHappensWhenEnabledOrInTheBackground() {
        request()
        answer(PERMISSION_GRANTED)
        assertEquals(0, store.getLong(key, 0))

        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
            .setNotificationsEnabled(true)
        val asked = lastRequest()
        request()
        assertSame(asked, lastRequest())

        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
            .setNotificationsEnabled(false)
        // Pausing and stopping sends the activity to the background.
        controller.pause().stop()
        request()
        assertSame(asked, lastRequest())
        // The grant left no stored time, and nothing since has changed it.
        assertEquals(0, store.getLong(key, 0))
    }
}
