/*
 * Registers a city-update API configuration with ApiManager and takes its retry count and schedule
 * interval from a remote toggle. When the toggle is closed, fixed defaults are used instead.
 * initialize builds an ApiConfig whose provider returns one shared CityUpdateProvider and reads
 * online and cancel state from other singletons. The provider calls getRetryCount and
 * getTimeInterval on every request, so toggle changes apply without registering again.
 */
package cityconfig

import android.app.Application
import annotations.Keep2
import cancel.CancelProcessorHolder
import com.didi.sdk.business.api.ApiConfig
import com.didi.sdk.business.api.ApiManager
import com.didi.sdk.business.api.CityApi
import com.didi.sdk.business.api.ToggleCenter
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.foundation.protobuf.SourceType
import com.didi.sdk.tools.utils.Schedulers
import java.util.concurrent.TimeUnit

object CityUpdateConfig {

    private const val DEFAULT_MAX_RETRY_COUNT = 3
    private const val DEFAULT_CITY_ID_UPDATE_INTERVAL = 20
    private const val DRIVER_UPDATE_CITY_ID_CONFIG = "hh_driver_update_city_id_config"
    private const val PARAM_RETRY_COUNT = "retry_count"
    private const val PARAM_TIME_INTERVAL = "time_interval"

    /**
     * One instance serves every getCityUpdateProvider call, and its isEnabled returns false
     * whatever the toggle says.
     */
    private val cityUpdateProvider: ApiConfig.Provider.CityUpdateProvider =
        object : ApiConfig.Provider.CityUpdateProvider() {
            override fun getRetryCount() = CityUpdateConfig.getRetryCount()

            override fun getPath(): String = "dGeoReverse/index"

            override fun isEnabled(): Boolean = false

            override fun getCityId(): String? {
                return CityApi.getInstance().cityId
            }

            override fun getScheduleInterval(): Long {
                // getTimeInterval returns milliseconds, so with the toggle closed 20 minutes
                // becomes 1,200,000 ms before Schedulers.adjustInterval changes it.
                return Schedulers.adjustInterval(CityUpdateConfig.getTimeInterval())
            }
        }

    @Keep2
    @JvmStatic
    fun initialize(app: Application) {
        ApiManager.getInstance().register(
            ApiConfig.Builder()
                .context(app)
                .sourceType(SourceType.SourceTypeHonghu)
                .name("gs")
                .enabled(true)
                .key("driver_key")
                .provider(object : ApiConfig.Provider {
                    override fun getCityUpdateProvider(): ApiConfig.Provider.CityUpdateProvider {
                        return CityUpdateConfig.cityUpdateProvider
                    }

                    override fun isOnline(): Boolean {
                        return OnlineStateBusinessService.getInstance().isOnline()
                    }

                    override fun isCancelEnabled(): Boolean {
                        return CancelProcessorHolder.getInstance().isEnabled
                    }
                }).build()
        )
    }

    @Keep2
    @JvmStatic
    fun getRetryCount(): Int {
        // Both getters read the same toggle, and a closed toggle means its params are ignored
        // entirely.
        val toggle = ToggleCenter.getInstance().get(DRIVER_UPDATE_CITY_ID_CONFIG)
        if (!toggle.isOpen) {
            return DEFAULT_MAX_RETRY_COUNT
        }
        // An open toggle that has no retry_count still yields 3.
        return toggle.params.getInt(PARAM_RETRY_COUNT, DEFAULT_MAX_RETRY_COUNT)
    }

    // The toggle gives the interval in minutes; the result is in milliseconds.
    @Keep2
    @JvmStatic
    fun getTimeInterval(): Long {
        val toggle = ToggleCenter.getInstance().get(DRIVER_UPDATE_CITY_ID_CONFIG)
        if (!toggle.isOpen) {
            return TimeUnit.MINUTES.toMillis(DEFAULT_CITY_ID_UPDATE_INTERVAL.toLong())
        }
        // A time_interval of 5 gives 300,000 ms, and a missing key falls back to 20 minutes.
        return TimeUnit.MINUTES.toMillis(
            toggle.params.getInt(
                PARAM_TIME_INTERVAL,
                DEFAULT_CITY_ID_UPDATE_INTERVAL
            ).toLong()
        )
    }
}
