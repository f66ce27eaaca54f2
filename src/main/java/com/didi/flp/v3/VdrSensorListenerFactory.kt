/*
 * Supplies sensor callbacks that send accelerometer, gyroscope and orientation samples both to
 * native code and to a recorder, and send magnetic and pressure samples only to the recorder. The
 * object is itself a no-argument function, and each call builds a new VdrListener. Native updates
 * are posted to vdrThreadDispatcher(), while record calls run directly inside the callback. Each
 * record call tags its sample with a type code: 0 accelerometer, 1 gyroscope, 2 pressure, 3
 * magnetic field, 4 uncalibrated gyroscope and 5 orientation.
 */
package com.didi.flp.v3

import com.didi.flp.v3.jni.JniUtils
import xx.OrderConstants
import sensor.VdrSensorManager

object VdrSensorListenerFactory : () -> VdrSensorListenerFactory.VdrListener {
    override fun invoke() = VdrListener()

    class VdrListener : VdrSensorManager.VdrSensorCallback {
        override fun onAccelerometerChanged(acc: FloatArray, localTimeMills: Long, timeStampMs: Long) {
            // The posted lambda captures the array reference and reads it only when it runs.
            vdrThreadDispatcher().post {
                JniUtils.updateAcceleration(acc, localTimeMills, timeStampMs)
            }
            // acc needs at least three elements; a shorter array throws here.
            OrderConstants.getInstance().record(acc[0], acc[1], acc[2],
                0, localTimeMills)
        }

        // Callbacks with empty bodies drop their samples.
        override fun onAccelerometerUpdated(acc: FloatArray, localTimeMills: Long) {
        }

        // Uncalibrated readings use the same native gyroscope update as calibrated ones; only
        // record code 4 versus 1 tells them apart.
        override fun onUncalibratedGyroscopeChanged(gyro: FloatArray, localTimeMills: Long,
                                                    timeStampMs: Long) {
            vdrThreadDispatcher().post {
                JniUtils.updateGyroscope(gyro, localTimeMills, timeStampMs)
            }
            OrderConstants.getInstance().record(gyro[0], gyro[1], gyro[2], 4, localTimeMills)
        }

        override fun onGyroscopeChanged(gyro: FloatArray, localTimeMills: Long, timeStampMs: Long) {
            vdrThreadDispatcher().post {
                JniUtils.updateGyroscope(gyro, localTimeMills, timeStampMs)
            }
            OrderConstants.getInstance().record(gyro[0], gyro[1], gyro[2],
                1, localTimeMills)
        }

        // timeStamp is not forwarded; native code receives only localTimeMills.
        override fun onOrientationChanged(x: Float, y: Float, z: Float, localTimeMills: Long,
                                          timeStamp: Long) {
            vdrThreadDispatcher().post {
                JniUtils.updateOrientation(x, y, z, localTimeMills)
            }
            OrderConstants.getInstance().record(x, y, z, 5, localTimeMills)
        }

        override fun onGeomagneticRotationChanged(values: FloatArray?, localTimeMills: Long) {
        }

        override fun onStepCounterChanged(values: FloatArray?, localTimeMills: Long) {
        }

        override fun onProximityChanged(values: FloatArray?) {
        }

        override fun onMagneticFieldChanged(mag: FloatArray, localTimeMills: Long, timeStampMs: Long) {
            OrderConstants.getInstance().record(mag[0], mag[1], mag[2], 3, localTimeMills)
        }

        override fun onLinearAccelerationChanged(values: FloatArray?, localTimeMills: Long) {
        }

        override fun onRotationChanged(values: FloatArray?) {
        }

        override fun onGravityChanged(values: FloatArray?) {
        }

        override fun onLightChanged(values: FloatArray?) {
        }

        // A null array is skipped; otherwise only the first value is recorded, with 0f for the
        // other two axes.
        override fun onPressureChanged(pres: FloatArray?, localTimeMills: Long) {
            pres?.let {
                OrderConstants.getInstance().record(it[0], 0f, 0f, 2, localTimeMills)
            }
        }

        override fun onAmbientTemperatureChanged(values: FloatArray?, localTimeMills: Long) {
        }

    }
}
