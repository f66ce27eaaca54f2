/*
 * Robolectric tests of the permission request flow through PermissionRequester and AbsPermission
 * on a real MainActivity. Before each test, tracking is reset, a fresh activity is built and the
 * permission_recorder storage is cleared, so stored permission state does not carry from one test
 * to the next. Outcomes are read from three places: the heard list filled by the callback, the
 * last system permission request recorded by the shadow activity, and the permissionTips card
 * attached to the window's decor view. PermissionRecorder.isNeverAsk shows whether a denial was
 * remembered.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest.permission.READ_CALENDAR
import android.Manifest.permission.WRITE_CALENDAR
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.AppSettings
import com.didi.sdk.business.api.PermissionHelper
import com.didi.sdk.business.api.PermissionService
import com.didi.sdk.business.api.PluginRegistry
import com.didi.sdk.foundation.permission.HHPermissionConstants
import com.didi.sdk.foundation.permission.KFPermissionConstants
import com.didi.sdk.foundation.permission.PermissionRecorder
import com.didi.sdk.foundation.permission.R
import com.peltelin.driver.home.MainActivity
import o70.AppTracking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.didi.sdk.business.view.R as ViewR

@RunWith(RobolectricTestRunner::class)
class AbsPermissionTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: MainActivity
    private val heard = mutableListOf<String>()
    /**
     * One object serves as both the request callback and the check callback, and it records only
     * the outcome.
     */
    private val callback = object : PermissionService.RequestCallback, PermissionService.CheckCallback {
        override fun onGranted(permission: PermissionService.Permission) { heard += "granted" }
        override fun onDenied(permission: PermissionService.Permission) { heard += "denied" }
    }
    /**
     * This is a getter, so each use fetches the calendar group from the helper again.
     */
    private val calendar get() = PermissionHelper.getInstance().permissionGroups().calendar()
    private val requester = PermissionRequester()

    @Before
    fun setUp() {
        AppTracking.reset()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        PluginRegistry.getInstance().getStorage("permission_recorder").clear()
    }

    /**
     * The result is null when no system permission request was made.
     */
    private fun systemRequest() = shadowOf(activity).lastRequestedPermission

    /**
     * The card is looked up under the decor view, so this returns null when the card was never
     * added.
     */
    private fun card() = activity.window.decorView.findViewById<View>(R.id.permissionTips)

    @Test
    fun grantedAnswersZeroWithoutAsking() {
        shadowOf(app).grantPermissions(READ_CALENDAR, WRITE_CALENDAR)
        // When both calendar permissions are held, the call returns 0, onGranted fires and no
        // system request is made.
        assertEquals(0, requester.requestPermission(activity, calendar, callback))
        assertEquals(listOf("granted"), heard)
        assertNull(systemRequest())
    }

    @Test
    fun rationaleDeniesSilentlyAndMarks() {
        // When the system says a rationale should be shown, the call returns -1 and the callback
        // denies without asking, and the group is marked. The rationale flag is reset before the
        // mark is read.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(READ_CALENDAR, true)
        assertEquals(-1, requester.requestPermission(activity, calendar, callback))
        assertEquals(listOf("denied"), heard)
        assertNull(systemRequest())
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(READ_CALENDAR, false)
        assertTrue(PermissionRecorder.isNeverAsk(calendar))
    }

    @Test
    fun neverAskDeniesUnlessForced() {
        PermissionRecorder.markDenied(calendar)
        assertEquals(-1, requester.requestPermission(activity, calendar, callback))
        assertEquals(listOf("denied"), heard)
        assertNull(systemRequest())
        // Setting the last constructor argument to true makes the requester ask the system even
        // though the group is marked. The return value is still -1.
        val forced = PermissionService.Permission(calendar.getString(), "t", "d", false, true)
        assertEquals(-1, requester.requestPermission(activity, forced, callback))
        assertEquals(READ_CALENDAR, systemRequest().requestedPermissions[0])
    }

    @Test
    fun systemDenialHidesTheCardAndMarks() {
        requester.requestPermission(activity, calendar, callback)
        assertFalse(PermissionRecorder.isNeverAsk(calendar))
        val request = systemRequest()
        // Two denials answer the two calendar permissions in the group. The card is then hidden,
        // onDenied fires and the group becomes marked.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PERMISSION_DENIED, PERMISSION_DENIED))
        assertEquals(View.GONE, card().visibility)
        assertEquals(listOf("denied"), heard)
        assertTrue(PermissionRecorder.isNeverAsk(calendar))
    }

    @Test
    fun throwingRequestHidesTheCardDeniesAndDoesNotMark() {
        // An empty name makes the system request throw.
        val broken = PermissionService.Permission(calendar.getString() + "", "t", "d", false, false)
        // A request that throws returns -1, hides the card and denies, but unlike a system denial
        // it leaves no never-ask mark.
        assertEquals(-1, requester.requestPermission(activity, broken, callback))
        assertNull(systemRequest())
        assertEquals(View.GONE, card().visibility)
        assertEquals(listOf("denied"), heard)
        assertFalse(PermissionRecorder.isNeverAsk(broken))
    }

    @Test
    fun businessTypeOneTakesTheKfCardAndTexts() {
        // The HH texts and the opaque white card background are what appear before any business
        // type is stored.
        assertEquals("Driver需要存储权限", HHPermissionConstants.sdcardWindowContent)
        requester.requestPermission(activity, calendar, callback)
        assertEquals(0xFFFFFFFF.toInt(), (card().background as ColorDrawable).color)
        (card().parent as android.view.ViewGroup).removeView(card())
        // Storing business_type "1" in the AppSettings file switches to the KF card, which has a
        // different background colour and KF title text.
        app.getSharedPreferences(AppSettings.FILE, 0).edit().putString("business_type", "1").commit()
        requester.requestPermission(activity, calendar, callback)
        assertEquals(0xFFE8F1FF.toInt(), (card().background as ColorDrawable).color)
        assertEquals("日历权限说明", card().findViewById<TextView>(R.id.permissionTipsTitleView).text.toString())
        assertEquals("相机权限使用说明", KFPermissionConstants.cameraWindowTitle())
    }

    @Test
    fun checkPermissionTellsTheCallbackOrPreHandles() {
        val preHandled = mutableListOf<String>()
        // An anonymous subclass whose denied and granted hooks record the simple name of the
        // activity they receive.
        val checker = object : AbsPermission() {
            override fun onBeforeRequest(activity: FragmentActivity, permission: PermissionService.Permission) {}
            override fun onPermissionDenied(activity: FragmentActivity, callback: PermissionService.RequestCallback?, permission: PermissionService.Permission) {
                preHandled += "denied on " + activity.javaClass.simpleName
            }
            override fun onPermissionGranted(activity: FragmentActivity, callback: PermissionService.RequestCallback?, permission: PermissionService.Permission) {
                preHandled += "granted on " + activity.javaClass.simpleName
            }
        }
        checker.checkPermission(activity, calendar, false, callback)
        // isGranted also answers when the activity is null.
        assertFalse(checker.isGranted(null, calendar, true))
        shadowOf(app).grantPermissions(READ_CALENDAR, WRITE_CALENDAR)
        checker.checkPermission(activity, calendar, false, callback)
        checker.checkPermission(null, calendar, true, callback)
        assertTrue(checker.isGranted(activity, calendar, false))
        assertEquals(listOf("denied", "granted"), heard)
        // Both recorded hook calls received MainActivity.
        assertEquals(listOf("denied on MainActivity", "granted on MainActivity"), preHandled)
    }

    @Test
    fun dialogButtonOneRunsPositiveAnyOtherNegative() {
        for (index in 0..1) {
            // A new dialog is shown for each index. Child 0 of the button row runs the negative
            // Runnable and child 1 runs the positive one.
            val dialog = requester.showDialog(activity, "t", "c", "取消", Runnable { heard += "negative" }, "去设置", Runnable { heard += "positive" })!!
            // Idling lets the dialog build its view before requireView looks it up.
            shadowOf(Looper.getMainLooper()).idle()
            dialog.requireView().findViewById<LinearLayout>(ViewR.id.hh_dialog_buttons).getChildAt(index).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf("negative", "positive"), heard)
    }

    @Test
    fun guideOpensSettingsShowsTheDescAndReportsOnReturn() {
        val guided = PermissionService.Permission(calendar.getString(), "t", "去设置打开日历", true, false)
        // The guide shows the permission's description as a toast and starts the app details
        // settings screen for a result.
        requester.showPermissionGuide(activity, guided, callback)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("去设置打开日历", ShadowToast.getTextOfLatestToast())
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.intent.action)
        // Coming back from settings while the permission is still not granted makes the requester
        // report denied.
        shadowOf(activity).receiveResult(started.intent, 0, Intent())
        assertEquals(listOf("denied"), heard)
    }
}
