/*
 * Reads the config provider that app startup registered in BusinessManager. Checks its session
 * tag, which holds the current user id, its channel 2 and its empty pay host.
 */
package setup

import com.didi.sdk.business.api.BusinessConfig
import com.didi.sdk.business.api.BusinessManager
import com.didi.sdk.business.api.UserManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SdkSetupTest {

    @Test
    fun theStartRegistersTheConfigProvider() {
        UserManager.getInstance().setUserId("42")
        // The field is private, so reflection is used to read it.
        val provider = BusinessManager::class.java.getDeclaredField("configProvider").apply { isAccessible = true }
            .get(BusinessManager.getInstance()) as BusinessConfig.ConfigProvider
        // The middle part of the tag is the user id "42" set above.
        assertEquals("101-42-001", provider.sessionTag)
        assertEquals(2, provider.channel)
        assertEquals("", provider.payHost)
        // Clears the user id, so later tests don't inherit it.
        UserManager.getInstance().setUserId(null)
    }
}
