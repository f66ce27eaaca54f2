/*
 * Holds date-pattern constants and timestamp helpers. formatCurrentTime chains
 * currentTimestampMillis into formatTime, which formats with SimpleDateFormat in the default
 * locale and zone. The two current-time functions compare System.currentTimeMillis against
 * TIME_THRESHOLD to decide whether to scale by 1000. isSameDay compares calendar days in a fixed
 * GMT+08:00 zone, while splitTime uses the device default zone.
 */
package com.didi.sdk.tools.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class TimeUtil {
    companion object {
        // form: MM-dd HH:mm:ss
        const val MD_HMS = "MM-dd HH:mm:ss"
        private const val TIME_THRESHOLD: Double = 1.0e11

        // form: MM-dd HH:mm
        const val MD_HM = "MM-dd HH:mm"

        // form: yyyy-MM-dd HH:mm:ss
        const val YMD_HMS = "yyyy-MM-dd HH:mm:ss"

        // form: MM月dd日
        const val MD = "MM月dd日"

        // form: HH:mm
        const val HM = "HH:mm"
        const val MS = "mm分ss秒"
        // like 1999年12月23日
        const val YYMD = "yyyy年MM月dd日"
        const val YMD = "yyyy-MM-dd"

        // format: MM/dd HH:mm
        const val MDHM = "MM/dd HH:mm"

        // format: yyyy-MM-dd HH:mm:ss.SSS
        const val YMD_HMSS = "yyyy-MM-dd HH:mm:ss.SSS"

        const val MD_OR_HM = "MM月dd日 HH:mm"

        private const val MILLISECOND_SPEC = 1000

        /**
         * 格式化时间戳
         * @param ms 时间戳(毫秒）
         * @param format 时间格式，例如：MD:"MM月dd日" 或者 "TimeUtil.MD"
         * @return 格式化后的时间
         */
        @keep.Keep2
        @JvmStatic
        fun formatTime(ms: Long, format: String?): String? {
            // Returns "" whenever TextUtil.isEmpty reports the pattern empty. A malformed pattern
            // makes the SimpleDateFormat constructor throw IllegalArgumentException.
            if (TextUtil.isEmpty(format)) {
                return ""
            }
            val dateFormat = SimpleDateFormat(format!!)
           return dateFormat.format(Date(ms))
        }

        /**
         * 秒级时间戳
         * @return 返回系统的时间戳
         */
        @keep.Keep2
        @JvmStatic
        fun currentTimestamp(): Long {
            val ms = System.currentTimeMillis()
            // Values above the threshold are divided by 1000, for example 250_000_000_000 becomes
            // 250_000_000; values at or below it are returned unchanged.
            return (if(ms > TIME_THRESHOLD) (ms / MILLISECOND_SPEC) else ms)
        }

        @keep.Keep2
        @JvmStatic
        fun isSameDay( millisec1: Long,  millisec2: Long): Boolean {
             val calendar1 = Calendar.getInstance()
            // Both calendars use fixed GMT+08:00 regardless of the device zone, so days break at
            // midnight there. For example, 0 ms (08:00) and 57_600_000 ms (16 hours later,
            // midnight) fall on different days.
            calendar1.timeZone = TimeZone.getTimeZone("GMT+08:00")
            calendar1.timeInMillis = millisec1
             val calendar2 = Calendar.getInstance()
            calendar2.timeZone = TimeZone.getTimeZone("GMT+08:00")
            calendar2.timeInMillis = millisec2
            return  calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR] && calendar1[Calendar.DAY_OF_YEAR] == calendar2[Calendar.DAY_OF_YEAR]
        }

        /**
         * 毫秒级时间戳
         * @return 返回系统毫秒级的时间戳
         */
        @keep.Keep2
        @JvmStatic
        fun currentTimestampMillis(): Long {
            val ms = System.currentTimeMillis()
            // Only values below the threshold are multiplied by 1000; larger ones are returned as
            // they are.
            return (if(ms < TIME_THRESHOLD) (ms * MILLISECOND_SPEC) else ms)
        }

        /**
         * @param ms milliseconds
         * @return format string 00:00
         */
        @keep.Keep2
        @JvmStatic
        fun formatMinutesSeconds(ms: Long): String {
             // Hours are dropped and minutes wrap at 60: 3_725_000 ms is 3725 s, which gives
             // "02:05".
             val seconds = ms / MILLISECOND_SPEC
             val second = seconds % 60
             val minute = seconds / 60 % 60
            return String.format(Locale.getDefault(), "%02d:%02d", minute, second)
        }

        @keep.Keep2
        @JvmStatic
        fun deviceId(): String?{
            return device.DeviceInfo.getDeviceId().toString()
        }

        @keep.Keep2
        @JvmStatic
        fun splitTime(time: Long): IntArray? {
            // Uses the device default zone and returns day-of-month, 0–23 hour and minute, in that
            // order.
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = time

            return intArrayOf(calendar[Calendar.DATE], calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE])
        }

        @keep.Keep2
        @JvmStatic
        fun formatCurrentTime(format: String?): String? {
            return formatTime(currentTimestampMillis(), format)
        }
    }
}
