/*
 * Checks how UltronManager.initCore configures UltronInitializer from toggles read through Apollo.
 * The app_ultron_so toggle both steers sync or async start and supplies per-library switches to
 * the toggle listener. Each test reads the config left in UltronInitializer by its own initCore
 * call.
 */
package ultron

import com.didi.tools.ultron.loader.UltronInitializer
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.Omega
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UltronManagerTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun switchOnInitsAsyncWithDefaults() {
        Apollo.setToggle(AsyncCacheSwitch.TOGGLE, """{"allow": true}""")
        Apollo.setToggle("app_ultron_so", """{"allow": true, "params": {"libA": 0}}""")
        UltronManager.initCore(app, null, true)
        assertTrue(UltronInitializer.async)
        val config = UltronInitializer.config!!
        assertNotNull(config.logger)
        // A library listed with 0 in the params is off; a library not listed defaults to on.
        assertFalse(config.toggleListener!!.isToggleOn("libA"))
        assertTrue(config.toggleListener!!.isToggleOn("libB"))
        Omega.clearEvents()
        // The track listener records the event through Omega under the given id.
        config.trackListener!!.trackEvent("ultron_load", mapOf("lib" to "libA"))
        assertEquals("ultron_load", Omega.getEvents().last().eventId)
    }

    @Test
    fun switchOffInitsSyncAndTellsListeners() {
        var heard = 0
        val listener = object : com.didi.tools.ultron.loader.UltronLoadListener {
            override fun onInitFinished() {
                heard++
            }
        }
        UltronManager.addListener(listener)
        Apollo.setToggle("app_ultron_so", """{"allow": false}""")
        // With the toggle off, init runs synchronously and tells the added listener once when it
        // finishes. Every library is then reported off.
        UltronManager.initCore(app, null, true)
        UltronManager.removeListener(listener)
        assertFalse(UltronInitializer.async)
        assertEquals(1, heard)
        assertFalse(UltronInitializer.config!!.toggleListener!!.isToggleOn("libA"))
    }

    @Test
    fun unsetToggleAnswersOn() {
        // With no toggle value at all, libraries are reported on.
        Apollo.setToggle("app_ultron_so", null)
        UltronManager.initCore(app, null, true)
        assertTrue(UltronInitializer.config!!.toggleListener!!.isToggleOn("libA"))
    }
}
