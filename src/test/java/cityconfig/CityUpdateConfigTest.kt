/*
 * Checks the city-id update config registered with ApiManager and the retry count and interval
 * read from a remote toggle. The first test reads the registered config by reflection, then drives
 * the location fixture and the online state to see the provider follow them. The second sets the
 * toggle JSON and reads the derived values.
 */
package cityconfig

import com.didi.sdk.business.api.ApiConfig
import com.didi.sdk.business.api.ApiManager
import com.didi.sdk.business.api.LocationFixture
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider.EndOffParams
import com.didi.sdk.foundation.protobuf.SourceType
import com.didichuxing.apollo.sdk.Apollo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CityUpdateConfigTest {
    private val toggle = "hh_driver_update_city_id_config"

    @Test
    fun startRegistersTheCityIdConfig() {
        // ApiManager keeps registered configs in a private map. The entry under "gs" is the one
        // inspected here.
        val configs = ApiManager::class.java.getDeclaredField("configs").apply { isAccessible = true }
            .get(ApiManager.getInstance()) as Map<*, *>
        val config = configs["gs"] as ApiConfig
        assertEquals("driver_key", config.key)
        assertEquals(SourceType.SourceTypeHonghu, config.sourceType)
        assertTrue(config.enabled)
        val city = config.provider.cityUpdateProvider
        assertEquals("dGeoReverse/index", city.path)
        assertFalse(city.isEnabled)
        assertEquals(1_200_000L, city.scheduleInterval)
        // The provider answers whatever city id LocationFixture sets. Clearing it afterwards keeps
        // the value from reaching other tests.
        LocationFixture.city("7")
        assertEquals("7", city.cityId)
        LocationFixture.city(null)
        // isOnline follows startOff and endOff as they happen, so the provider reads the current
        // online state on each call.
        OnlineStateBusinessService.getInstance().startOff()
        assertTrue(config.provider.isOnline)
        OnlineStateBusinessService.getInstance().endOff(EndOffParams.create())
        assertFalse(config.provider.isOnline)
        assertFalse(config.provider.isCancelEnabled)
    }

    @Test
    fun retryCountAndIntervalFollowTheToggle() {
        val open = """{"allow": true, "params": {"retry_count": 5, "time_interval": 5}}"""
        // With allow false the defaults apply: 3 retries and 1200000.
        Apollo.setToggle(toggle, open.replace("true", "false"))
        assertEquals(3, CityUpdateConfig.getRetryCount())
        assertEquals(1_200_000L, CityUpdateConfig.getTimeInterval())
        // Once allowed, retry_count 5 is taken as is, and time_interval 5 becomes 5 × 60000 =
        // 300000. A non-numeric retry_count, or no params at all, falls back to 3 and 1200000.
        Apollo.setToggle(toggle, open)
        assertEquals(5, CityUpdateConfig.getRetryCount())
        assertEquals(300_000L, CityUpdateConfig.getTimeInterval())
        Apollo.setToggle(toggle, """{"allow": true, "params": {"retry_count": "x"}}""")
        assertEquals(3, CityUpdateConfig.getRetryCount())
        Apollo.setToggle(toggle, """{"allow": true}""")
        assertEquals(3, CityUpdateConfig.getRetryCount())
        assertEquals(1_200_000L, CityUpdateConfig.getTimeInterval())
    }
}
