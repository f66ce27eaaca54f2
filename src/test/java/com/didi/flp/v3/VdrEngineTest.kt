/*
 * Tests the VDR location plugin and its engine glue. JniUtils counts each native call by method
 * name and keeps its last arguments, and the tests read these back to see what reached the engine.
 * Work posted to the VDR thread runs later, so tests that queue it call drain before reading the
 * counts. Covered here are plugin start and location gating, sensor registration through
 * LocationDataCenter, the task objects that carry single values to the engine, GNSS record
 * formatting and the model directory.
 */
package com.didi.flp.v3

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.GnssClock
import android.location.GnssMeasurement
import android.location.GnssMeasurementsEvent
import android.location.Location
import android.os.SystemClock
import com.didi.flp.v3.jni.JniUtils
import com.didi.flp.v3.jni.NativeUtils
import com.didichuxing.bigdata.dp.locsdk.common.DLocation
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraGNSSCalInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraVDRInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationListener
import com.didichuxing.bigdata.dp.locsdk.common.DLocationPlugin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowSensor
import sensor.VdrSensorManager
import spi.SpiLoader
import xx.GnssMeasurementFormatter
import xx.VdrModelFiles
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class VdrEngineTest {

    /** Waits until the VDR worker has run what was queued before. */
    private fun drain() {
        val done = CountDownLatch(1)
        vdrThreadDispatcher().post { done.countDown() }
        // If the worker stalls, await gives up after five seconds. The count check that follows
        // then fails rather than the test hanging.
        done.await(5, TimeUnit.SECONDS)
    }

    private fun loc(lng: Double, lat: Double, slope: Int = 9, low: Int = 9) =
        DLocation(lng, lat).apply { putDLocationExtra(DLocationExtraVDRInfo(slope, low)) }

    @Test
    fun pluginByAliasStartsOnceAndPassesOnlyCorrectLocations() {
        // The plugin is looked up by its alias. It is stopped first so that the start count below
        // begins from a stopped plugin, whatever earlier tests did.
        val plugin = SpiLoader.load(DLocationPlugin::class.java).get("alias_didi_vdr") as VDRLocationPlugin
        plugin.stop()
        val inits = JniUtils.count("initWrapper")
        plugin.start()
        plugin.start()
        drain()
        // The second start while running does not initialise again: once the queue drains,
        // initWrapper has run exactly once more.
        assertEquals(inits + 1, JniUtils.count("initWrapper"))

        val heard = mutableListOf<DLocation>()
        val slopes = mutableListOf<VDRLocationPlugin.SlopeStatusEnum>()
        plugin.setLocationListener(DLocationListener { heard.add(it) })
        plugin.setSlopeStatusCallBack(object : VDRLocationPlugin.SlopeStatusCallBack {
            override fun onSlopeStatusChanged(slopeStatusEnum: VDRLocationPlugin.SlopeStatusEnum) {
                slopes.add(slopeStatusEnum)
            }
        })
        val lows = mutableListOf<VDRLocationPlugin.LowConfidenceStatusEnum>()
        plugin.setLowConfidenceStatusCallBack(object : VDRLocationPlugin.LowConfidenceStatusCallBack {
            override fun onLowConfidenceStatusChanged(lowConfidenceStatusEnum: VDRLocationPlugin.LowConfidenceStatusEnum) {
                lows.add(lowConfidenceStatusEnum)
            }
        })
        val cals = mutableListOf<DLocationExtraGNSSCalInfo>()
        plugin.setGnssCalResultCallBack(object : VDRLocationPlugin.GnssCalResultCallBack {
            override fun onGnssCalResult(dLocationExtraGNSSCalInfo: DLocationExtraGNSSCalInfo) {
                cals.add(dLocationExtraGNSSCalInfo)
            }
        })
        val cal = DLocationExtraGNSSCalInfo()
        // The fused-location listener held by NativeUtils is driven directly with six locations.
        val engine = NativeUtils.fuseLocListener
        listOf(loc(116.0, Double.NaN), loc(0.0, 0.0), loc(116.0, 90.1), loc(116.0, 90.0, slope = 1, low = 0),
            loc(116.0, 40.0, slope = 2, low = 1).apply { putDLocationExtra(cal) }, loc(116.0, 41.0, low = 2))
            .forEach { engine.onFuseLocChanged(it) }
        // A NaN latitude, the 0,0 point and latitude 90.1 are dropped, so only 90.0, 40.0 and 41.0
        // reach the listener. Across the slope codes 1, 2 and 9 one slope change is reported.
        // Across the low-confidence codes 0, 1 and 2 two changes are reported. The calibration
        // extra on the 40.0 fix is passed on once.
        assertEquals(listOf(90.0, 40.0, 41.0), heard.map { it.latitude })
        assertEquals(listOf(VDRLocationPlugin.SlopeStatusEnum.TUNNEL_IN), slopes)
        assertEquals(listOf(VDRLocationPlugin.LowConfidenceStatusEnum.HIGH, VDRLocationPlugin.LowConfidenceStatusEnum.LOW), lows)
        assertEquals(listOf(cal), cals)
    }

    @Test
    fun dataCenterRegistersOneListenerAndSensorEventsReachTheEngine() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val gyroscope = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE)
        shadowOf(manager).addSensor(gyroscope)
        // a sensor service that fails: false, not a throw; the callback it kept is cleared after
        val context = Shadow.extract<ShadowContextImpl>(RuntimeEnvironment.getApplication().baseContext)
        context.setSystemService(Context.SENSOR_SERVICE, Any())
        // A service object that is not a SensorManager cannot take the listener, and the attempt
        // answers false.
        assertFalse(LocationDataCenter.tryRegisterVdrSensorListener())
        context.setSystemService(Context.SENSOR_SERVICE, manager)
        (VdrSensorManager::class.java.getDeclaredField("callbacks").apply { isAccessible = true }
            .get(VdrSensorManager.getInstance()) as MutableList<*>).clear()
        // Registering twice still leaves a single listener on the manager, so sensor events are
        // not delivered twice.
        LocationDataCenter.registerVdrSensorListener()
        LocationDataCenter.registerVdrSensorListener()
        assertEquals(1, shadowOf(manager).listeners.size)

        val updates = JniUtils.count("updateGyroscope")
        // The event reaches the engine through the VDR worker, hence drain. The axis values pass
        // unchanged, and the 5000000 ns timestamp arrives as 5000000 / 1000000 = 5.
        shadowOf(manager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder(gyroscope, floatArrayOf(0.1f, 0.2f, 0.3f)).setTimestamp(5_000_000L).build())
        drain()
        assertEquals(updates + 1, JniUtils.count("updateGyroscope"))
        assertEquals(listOf(0.1f, 0.2f, 0.3f), (JniUtils.last("updateGyroscope")[0] as FloatArray).toList())
        assertEquals(5L, JniUtils.last("updateGyroscope")[2])
    }

    @Test
    fun tasksHandTheirValueToTheEngine() {
        val fix = Location("gps").apply { elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos() }
        // Each task is run synchronously here and calls its matching native method with the values
        // it was built with.
        listOf(GpsUpdateTask(fix), SetNaviStopTask(2), SetOrderStageTask(3), UpdateGyroscopeV3Task(0.1f, 0.2f, 0.3f, 4L, 5L),
            UpdateRgBytesTask(byteArrayOf(1, 2))).forEach { it.run() }
        assertSame(fix, JniUtils.last("updateGps")[0])
        assertEquals(2, JniUtils.last("setNaviStop")[0])
        assertEquals(3, JniUtils.last("setOrderStage")[0])
        assertEquals(listOf(0.1f, 0.2f, 0.3f, 4L, 5L), JniUtils.last("updateGyroscopeV3").toList())
        // The second recorded argument of updateRgBytes is 2, matching the length of the two-byte
        // array.
        assertEquals(2, JniUtils.last("updateRgBytes")[1])
    }

    @Test
    fun gnssRecordAndModelDir() {
        // Clock and measurement fields left unset come out as 9999, while the set ones, such as
        // bias 1.5, discontinuity 0 and time 5, keep their values.
        val clock = GnssClock().apply { biasNanos = 1.5; timeNanos = 5L; hardwareClockDiscontinuityCount = 0 }
        val measurement = GnssMeasurement().apply { svid = 7; cn0DbHz = 30.0 }
        val record = GnssMeasurementFormatter.format(GnssMeasurementsEvent.Builder().setClock(clock).setMeasurements(measurement).build())
        assertEquals("1.5,9999,9999,9999,9999,0,9999,5,9999", record.substringBefore('|').substringAfter(','))
        // The measurement part follows the '|' and ends with ';'. Its 15 comma-separated fields
        // put cn0DbHz at index 5 and svid at index 13.
        val fields = record.substringAfter('|').removeSuffix(";").split(',')
        assertEquals(15, fields.size)
        assertEquals(listOf("9999", "9999", "30.0"), listOf(fields[2], fields[3], fields[5]))
        assertEquals("7", fields[13])

        val app = RuntimeEnvironment.getApplication()
        // init creates VDRSDK under the app's files directory, and getModelDir answers that path
        // with a trailing slash.
        VdrModelFiles.init(app)
        assertEquals(app.filesDir.absolutePath + "/VDRSDK/", VdrModelFiles.getModelDir())
        assertTrue(File(VdrModelFiles.getModelDir()).isDirectory)
    }
}
