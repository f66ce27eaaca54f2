package com.didi.flp.v3

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import com.didi.flp.v3.jni.JniUtils
import com.didi.flp.v3.jni.NativeUtils
import com.didichuxing.bigdata.dp.locsdk.common.DLocation
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraVDRInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationListener
import com.didichuxing.bigdata.dp.locsdk.common.DLocationPlugin
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import spi.SpiLoader
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class VdrEngineTest {

    /** Waits until the VDR worker has run what was queued before. */
    private fun drain() {
        val done = CountDownLatch(1)
        vdrThreadDispatcher().post { done.countDown() }
        done.await(5, TimeUnit.SECONDS)
    }

    private fun loc(lng: Double, lat: Double, slope: Int = 9) =
        DLocation(lng, lat).apply { putDLocationExtra(DLocationExtraVDRInfo(slope, 9)) }

    @Test
    fun pluginByAliasStartsOnceAndPassesOnlyCorrectLocations() {
        val plugin = SpiLoader.load(DLocationPlugin::class.java).get("alias_didi_vdr") as VDRLocationPlugin
        plugin.stop()
        val inits = JniUtils.count("initWrapper")
        plugin.start()
        plugin.start()
        drain()
        assertEquals(inits + 1, JniUtils.count("initWrapper"))

        val heard = mutableListOf<DLocation>()
        val slopes = mutableListOf<VDRLocationPlugin.SlopeStatusEnum>()
        plugin.setLocationListener(DLocationListener { heard.add(it) })
        plugin.setSlopeStatusCallBack(object : VDRLocationPlugin.SlopeStatusCallBack {
            override fun onSlopeStatusChanged(slopeStatusEnum: VDRLocationPlugin.SlopeStatusEnum) {
                slopes.add(slopeStatusEnum)
            }
        })
        val engine = NativeUtils.fuseLocListener
        listOf(loc(116.0, Double.NaN), loc(0.0, 0.0), loc(116.0, 90.1), loc(116.0, 90.0, slope = 1), loc(116.0, 40.0, slope = 2))
            .forEach { engine.onFuseLocChanged(it) }
        assertEquals(listOf(90.0, 40.0), heard.map { it.latitude })
        assertEquals(listOf(VDRLocationPlugin.SlopeStatusEnum.TUNNEL_IN), slopes)
    }

    @Test
    fun dataCenterRegistersOneListenerAndSensorEventsReachTheEngine() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val gyroscope = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE)
        shadowOf(manager).addSensor(gyroscope)
        LocationDataCenter.registerVdrSensorListener()
        LocationDataCenter.registerVdrSensorListener()
        assertEquals(1, shadowOf(manager).listeners.size)

        val updates = JniUtils.count("updateGyroscope")
        shadowOf(manager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder(gyroscope, floatArrayOf(0.1f, 0.2f, 0.3f)).setTimestamp(5_000_000L).build())
        drain()
        assertEquals(updates + 1, JniUtils.count("updateGyroscope"))
        assertEquals(listOf(0.1f, 0.2f, 0.3f), (JniUtils.last("updateGyroscope")[0] as FloatArray).toList())
        assertEquals(5L, JniUtils.last("updateGyroscope")[2])
    }
}
