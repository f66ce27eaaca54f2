/*
 * Formats a count of seconds as a localized minute-second string, and treats negative input as
 * zero.
 */
package kn

import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.foundation.map.R
import ni0.Keep
import java.util.concurrent.TimeUnit

object DurationFormat {
    @JvmStatic
    @Keep
    fun formatMinuteSecond(timeUnitSecond: Long): String {

        val left = if (timeUnitSecond >= 0) timeUnitSecond else 0L

        // For 125 seconds this passes 2 minutes and 5 seconds to the format string.
        return String.format(
            BusinessApi.getInstance().appContext.getString(R.string.common_txt_minute_second),
            TimeUnit.SECONDS.toMinutes(left),
            left % 60
        )
    }
}
