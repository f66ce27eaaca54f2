/*
 * Tests WeakNetConfig's defaults of 7000 and 1.0, that a failedRequestRTT of 3000 reads back
 * unchanged, and that an updateRttCount of 2 reads back as 5.
 */
package com.didiglobal.teemo

import org.junit.Assert.assertEquals
import org.junit.Test

class WeakNetConfigTest {

    @Test
    fun gettersReadTheStoredSettingsNotBelowTheirFloor() {
        val config = WeakNetConfig()
        assertEquals(7000, config.failedRequestRTT)
        assertEquals(1.0, config.transRTTCoefficient, 0.0)
        config.failedRequestRTT = 3000
        config.updateRttCount = 2
        assertEquals(3000, config.failedRequestRTT)
        assertEquals(5, config.updateRttCount)
    }
}
