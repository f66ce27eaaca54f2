/*
 * Tests the MMKV-backed key-value storage. Values of several kinds round-trip; keys written
 * straight into MMKV are taken over on first read; and shared preferences of the same name are
 * moved into MMKV when the factory creates the storage. freshFactory clears the factory's static
 * initialized flag through reflection, so each test starts with an uninitialized factory.
 */
package com.didi.sdk.foundation.storage.core.impl

import android.graphics.Point
import com.didi.sdk.business.api.PluginRegistry
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import quavara.QuavaRaFactory

@RunWith(RobolectricTestRunner::class)
class MmkvStorageTest {

    @Before
    fun freshFactory() = ReflectionHelpers.setStaticField(QuavaRaFactory::class.java, "initialized", false)

    @Test
    fun permissionStorageKeepsValuesAndMovesPlainKeys() {
        val storage = PluginRegistry.getInstance().getStorage("permission_storage_control")
        assertTrue(storage is MmkvStorage)
        storage.putString("s", "v")
        assertEquals("v", storage.getString("s", null))

        val raw = MMKV.mmkvWithID("permission_storage_control")
        // Written straight through MMKV, bypassing the storage's own encoding.
        raw.encode("plain", "old")
        assertEquals("old", storage.getString("plain", "d"))
        // The first read moves the plain key: it is gone from the raw store, yet a second read
        // still returns "old".
        assertFalse(raw.containsKey("plain"))
        assertEquals("old", storage.getString("plain", "d"))

        storage.putObject("o", arrayListOf(1, 2))
        assertEquals(listOf(1, 2), storage.getObject("o", null))
        storage.putString("bad", "not an object")
        // A string that cannot be read back as an object gives the default "d".
        assertEquals("d", storage.getObject("bad", "d"))

        storage.putParcelable("p", Point(1, 2))
        assertEquals(Point(1, 2), storage.getParcelable("p", Point()))
        storage.putParcelable("p", null)
        // Putting null clears the value, so the default Point() comes back.
        assertEquals(Point(), storage.getParcelable("p", Point()))
    }

    @Test
    fun samePreferencesMoveIntoMmkvOnConstruction() {
        val app = RuntimeEnvironment.getApplication()
        SharedPreferencesStorage("m", app, false, false).putString("k", "v")
        val storage = QuavaRaFactory().create("m")
        assertEquals("v", storage.getString("k", null))
        // After the move, the preferences file "m" is empty.
        assertTrue(app.getSharedPreferences("m", 0).all.isEmpty())
    }
}
