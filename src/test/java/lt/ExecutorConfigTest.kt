/*
 * Checks that executor settings flow from a toggle into shared preferences and back, with unset
 * fields keeping their defaults. The trace parameter given as 1 reads back as true. Malformed
 * toggle JSON falls back to the full defaults.
 */
package lt

import com.didichuxing.apollo.sdk.Apollo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ExecutorConfigTest {
    private val defaults = ExecutorSettings(-1, 128, 128, 15000, false, -1, -1, -1)

    @Test
    fun settingsComeFromTheToggleThroughThePreferences() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals(defaults, ExecutorConfig.getApolloConfig())
        Apollo.setToggle(ExecutorConfig.SP_CONFIG_NAME, """{"allow": true, "params": {"ioMaxSize": 64, "trace": 1}}""")
        ExecutorConfig.saveToSp(context)
        assertEquals(defaults.copy(ioMaxSize = 64, trace = true), ExecutorConfig.getConfigFromSp(context))

        Apollo.setToggle(ExecutorConfig.SP_CONFIG_NAME, "{")
        assertEquals(defaults, ExecutorConfig.getApolloConfig())
    }
}
