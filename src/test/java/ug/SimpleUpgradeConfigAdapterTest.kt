/*
 * Checks that SimpleUpgradeConfigAdapter, used through the UpgradeConfig interface, answers each
 * getter from app-wide state. That state is the logged-in id and ticket, the location fixture's
 * coordinates and city, the application context and AppInfo. tearDown logs out and clears location
 * and city so that later tests start without them.
 */
package ug

import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.LocationFixture
import com.didi.sdk.business.api.LoginApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SimpleUpgradeConfigAdapterTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        LoginApi.getInstance().logout()
        LocationFixture.set(null, null)
        LocationFixture.city(null)
    }

    @Test
    fun gettersAnswerFromTheApp() {
        o70.AppTracking.reset()
        LoginApi.getInstance().login("42", "tk")
        LocationFixture.set(30.5, 114.3)
        LocationFixture.city("17")
        // Built after login and location are set, so every getter has a value to report.
        val config: UpgradeConfig = SimpleUpgradeConfigAdapter()
        assertEquals(30.5, config.getLatitude(), 0.0)
        assertEquals(114.3, config.getLongitude(), 0.0)
        assertEquals("17", config.getCityId())
        assertEquals("42", config.getUserId())
        assertEquals("tk", config.getTicket())
        // Business id 0 and no top activity are the answers when nothing supplies them.
        assertEquals(0, config.getBusinessId())
        assertSame(app, config.getContext())
        assertNull(config.getTopActivity())
        assertEquals("https://apm.upgrade.example", config.getApiHost())
        // The notify title prefixes the app name with Updating; the notify text comes from a
        // string resource.
        assertEquals("Updating " + AppInfo.getInstance().appName, config.getNotifyTitle())
        assertEquals(app.getString(com.peltelin.driver.R.string.hh_upgrade_notify_text), config.getNotifyText())
        assertEquals(AppInfo.getInstance().versionCode, config.getVersionCode())
    }
}
