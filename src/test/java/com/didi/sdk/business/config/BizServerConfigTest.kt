/*
 * Writes raw string values into the config SharedPreferences file, then checks that a
 * BizServerConfig backed by BizServerConfigCache reads and converts them. The checks cover URLs
 * from a plain key and from a JSON object, number and flag parsing, list decoding, and default
 * values for keys that were never written.
 */
package com.didi.sdk.business.config

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BizServerConfigTest {

    @Test
    fun gettersReadTheCacheAsWritten() {
        val app = RuntimeEnvironment.getApplication()
        // commit() writes synchronously, so every value is stored before the config is built on
        // top of the cache.
        app.getSharedPreferences(BizServerConfigCache.PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putString("b", "https://b")
            .putString("https_url", """{"a": "https://a", "n": 3}""")
            .putString("person_msg_url", "p")
            .putString("thermodynamic_chart_polling", "5")
            .putString("listen_check_v2", "0")
            .putString("hidden_changepassword_entrance", "1")
            .putString("about_info", "[\"a\",\"b\"]")
            .commit()
        // The config is an anonymous subclass built over a cache on the same application as the
        // preferences.
        val config = object : BizServerConfig(BizServerConfigCache(app)) {}

        assertEquals("https://b", config.getUrl("b"))
        // "a" has no key of its own, so its URL comes from inside the https_url JSON object.
        assertEquals("https://a", config.getUrl("a"))
        // In that JSON, "n" maps to the number 3, and getUrl returns null for it instead of a
        // string.
        assertNull(config.getUrl("n"))
        assertEquals("p", config.getPersonMsgUrl())
        // The stored value is "5" and the getter returns 5000, so it scales the value by 1000 into
        // milliseconds.
        assertEquals(5000L, config.getThermodynamicChartPollingInterval())
        // "0" reads as false here, and "1" reads as true on the next line.
        assertFalse(config.isListenCheckV2())
        assertTrue(config.isHiddenChangePasswordEntrance())
        // These two keys were never written, so the values are the getter defaults: 1,800,000 ms
        // is 30 minutes and 60,000 ms is one minute.
        assertEquals(1_800_000L, config.getPollingCheckConfigInterval())
        assertEquals(60_000L, config.getPollingCheckOrderStatusInterval())
        assertEquals(listOf("a", "b"), config.getAboutInfo<String>())
    }
}
