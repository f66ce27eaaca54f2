/*
 * Stamps a location fix with a wall-clock time derived from its elapsed-realtime age, then
 * forwards it to native code and logs its fields as one debug line.
 */
package com.didi.flp.v3

import android.annotation.SuppressLint
import android.location.Location
import android.os.Build
import android.os.SystemClock
import com.didi.flp.utils.LogUtils
import com.didi.flp.v3.jni.JniUtils
import kotlin.math.abs

@SuppressLint("NewApi")
class GpsUpdateTask(private val location: Location) : Runnable {

    override fun run() {
        // 校准gps时间
        val gpsRealtimeRaw = location.elapsedRealtimeNanos/1_000_000
        val eRealtimeRaw = SystemClock.elapsedRealtime()
        // diff is the fix's age against now in ms, negative for a past fix; e.g. fix at 10,000 ms
        // and now at 10,250 ms gives -250, so gpsTime becomes current wall time minus 250 ms.
        val diff = gpsRealtimeRaw - eRealtimeRaw
        val gpsTime = if (location.elapsedRealtimeNanos < 0 ) {
            System.currentTimeMillis()
        } else if (abs(diff)>3600000) {
            System.currentTimeMillis()
        } else {
            System.currentTimeMillis() + diff
        }
        // Overwrites the Location's own time, so both the native call and the log see the
        // corrected value.
        location.time = gpsTime

        // The second argument is true on API 26 (O) and above.
        JniUtils.updateGps(location, Build.VERSION.SDK_INT>=Build.VERSION_CODES.O)
        LogUtils.logD(
            "[updateGpsToJNI] => ${gpsTime}," + "${location.time},${location.longitude}," +
                    "${location.latitude}," + "${location.altitude}," + "${location.accuracy}," +
                    "${location.bearing}," + "${location.speed}," + "${location.provider},"
                    + location.extras?.getInt("didi_fix_satellite_num"))
    }
}
