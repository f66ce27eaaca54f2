/*
 * Checks what SafetyGodInitHelper hands to SafetyManager: the style, tips and location set at app
 * start, URL routing through the listener, and the style chosen when the stored business type is
 * 1.
 */
package e80

import android.content.Intent
import android.net.Uri
import com.didi.sdk.business.api.AppSettings
import com.didi.sdk.business.api.LocationFixture
import com.peltelin.driver.R
import je.SafetyManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SafetyGodInitHelperTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun startGivesHhStyleAndUrlsReachTheRouter() {
        // HHDriverApplication.onCreate has run
        assertEquals(4, SafetyManager.getStyle())
        assertEquals("https://security.service.example", SafetyManager.getUrl())
        assertEquals(app.getString(R.string.hh_camera_permission_tips_window_content), SafetyManager.getTips())
        // With no location fixed, the location reads as zero latitude and an empty city code.
        assertEquals(0.0, SafetyManager.getLocation().lat, 0.0)
        assertEquals("", SafetyManager.getLocation().cityCode)
        // A fixed location shows through on the next read; fix(null, null) resets it afterwards
        // for later tests.
        LocationFixture.fix(30.5, 114.3)
        assertEquals(30.5, SafetyManager.getLocation().lat, 0.0)
        LocationFixture.fix(null, null)

        // A URL given to the listener leaves as an ACTION_VIEW intent that carries that URL as its
        // data.
        SafetyManager.getListener().onUrl("driver://safety/page")
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Uri.parse("driver://safety/page"), started.data)
    }

    @Test
    fun businessTypeOneGivesKfStyle() {
        // commit() writes synchronously, so the init below reads the new business type.
        app.getSharedPreferences(AppSettings.FILE, 0).edit().putString("business_type", "1").commit()
        // init is called again here because the style was already set at app start.
        SafetyGodInitHelper.init(app)
        assertEquals(1, SafetyManager.getStyle())
        assertEquals(app.getString(R.string.kf_camera_permission_tips_window_content), SafetyManager.getTips())
    }
}
