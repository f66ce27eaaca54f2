package com.didi.flp.v3

import sensor.VdrSensorManager

/**
 * The V3 engine's sensor feed: the one [VdrSensorManager].
 */
object VdrSensorManagerV3 {
    fun getInstance(): VdrSensorManager = VdrSensorManager.getInstance()
}
