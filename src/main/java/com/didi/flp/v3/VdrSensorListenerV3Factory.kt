package com.didi.flp.v3

import sensor.VdrSensorManager

/**
 * Makes the V3 engine's sensor callback: gyroscope readings go to the V3 JNI call.
 */
object VdrSensorListenerV3Factory {
    fun generate(): VdrSensorManager.VdrSensorCallback = VdrListenerV3()

    class VdrListenerV3 : VdrSensorManager.VdrSensorCallback {
        override fun onGyroscopeChanged(gyro: FloatArray, localTimeMills: Long, timeStampMs: Long) {
            vdrThreadDispatcher().post(UpdateGyroscopeV3Task(gyro[0], gyro[1], gyro[2], timeStampMs, localTimeMills))
        }
    }
}
