package logging

import com.didi.sdk.business.api.ApiLogger
import com.didichuxing.bigdata.dp.locsdk.common.DLocation

/**
 * Logs what became of a fused location, handed on to [ApiLogger].
 */
object LocFlowLogger {
    private const val TAG = "loc_flow"

    @JvmStatic
    fun logResult(result: String, location: DLocation) =
        ApiLogger.getInstance().log(TAG, "$result: ${location.longitude},${location.latitude}")
}
