/*
 * Fakes an Android 11 device and checks what QuavaRaFactory builds there: a config with storage
 * type 1 and a SharedPreferencesStorage that stores a string and reads it back.
 */
package quavara

import android.os.Build
import com.didi.sdk.foundation.storage.core.impl.SharedPreferencesStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class QuavaRaFactoryTest {

    @Test
    fun android11UsesPreferencesStorage() {
        // Resets the factory's static flag, so it sets up again under the faked SDK level.
        ReflectionHelpers.setStaticField(QuavaRaFactory::class.java, "initialized", false)
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.R)
        try {
            assertEquals(1, QuavaRaFactory.newConfig().storageType)
            val storage = QuavaRaFactory().create("n")
            assertTrue(storage is SharedPreferencesStorage)
            storage.putString("k", "v")
            assertEquals("v", storage.getString("k", null))
        } finally {
            // Puts SDK_INT back even if an assertion fails, so later tests in the process don't
            // see Android 11.
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
        }
    }
}
