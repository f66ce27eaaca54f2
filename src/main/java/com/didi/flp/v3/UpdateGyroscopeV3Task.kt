/*
 * Holds one three-axis gyroscope sample with its two timestamps and forwards all five values
 * unchanged to native code when run.
 */
package com.didi.flp.v3

import com.didi.flp.v3.jni.JniUtils

class UpdateGyroscopeV3Task(private val x: Float, private val y: Float, private val z: Float,
                            private val timeStampMs: Long,
                            private val localTimeMs: Long) : Runnable {
    override fun run() {
        JniUtils.updateGyroscopeV3(x, y, z, timeStampMs, localTimeMs)
    }
}
