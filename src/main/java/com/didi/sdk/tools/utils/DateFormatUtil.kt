package com.didi.sdk.tools.utils

object DateFormatUtil {
    /**
     * The time (ms) in the given pattern, e.g. "MM月dd日 HH:mm".
     */
    @JvmStatic
    fun format(ms: Long, pattern: String): String = TimeUtil.formatTime(ms, pattern).orEmpty()
}
