/*
 * Takes location fixes, Wi-Fi locations, raw byte data, GNSS measurement events and order, route
 * and device details, and posts each as a task or JniUtils call to the dispatcher from
 * getVdrThreadDispatcher instead of running it on the caller's thread. Sensor and GNSS listeners
 * are built lazily, so every register, add or remove call passes the same instance. A volatile
 * flag links the GNSS add and remove calls, so removal acts only after an add that the config
 * allowed.
 */
package com.didi.flp.v3

import android.location.Location
import com.didi.flp.utils.ApolloProxy
import com.didi.flp.v3.jni.JniUtils
import com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper
import coord.CoordinateConverter
import device.DeviceUtils
import sensor.GnssMeasurementsListener
import sensor.GnssMeasurementsManager
import sensor.VdrSensorManager

object LocationDataCenter {


    /**
     * Both registerVdrSensorListener and tryRegisterVdrSensorListener hand over this one instance,
     * through addListener and registerListener respectively.
     */
    private val mVDRSensorListener by lazy {
        VdrSensorListenerFactory()
    }

    private val mVDRSensorListenerV3 by lazy {
        VdrSensorListenerV3Factory.generate()
    }


    /**
     * 传感器数据监听
     */
    fun registerVdrSensorListener() {
        VdrSensorManager.getInstance().addListener(mVDRSensorListener)
    }

    /**
     * 传感器数据监听
     */
    fun tryRegisterVdrSensorListener(): Boolean {
        // Any Throwable, from getInstance or from registration, turns into false, so callers only
        // learn whether registration succeeded.
        return try {
            VdrSensorManager.getInstance().registerListener(mVDRSensorListener)
            true
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * 传感器数据监听
     */
    fun tryRegisterVdrSensorListenerV3(): Boolean {
        return try {
            VdrSensorManagerV3.getInstance().registerListener(mVDRSensorListenerV3)
            true
        } catch (e: Throwable) {
            false
        }
    }

    fun unregisterVdrSensorListenerV3() {
        VdrSensorManagerV3.getInstance().unregisterListener(mVDRSensorListenerV3)
    }

    fun updateLocation(location: Location) {
        // The config is read on every call, so a change to skipCoordinateConvert affects the next
        // fix.
        if (!ApolloProxy.getInstance().getFlpConfig().skipCoordinateConvert) {
            // 坐标转换
            val ds = CoordinateConverter.convert(
                location.longitude,
                location.latitude,
                location.altitude
            )
            // Only longitude and latitude are written back; altitude is passed to the converter
            // but left unchanged on the caller's Location, which is changed in place.
            location.longitude = ds[0]
            location.latitude = ds[1]
        }
        // The task holds the same Location object, not a copy made here.
        getVdrThreadDispatcher().post(GpsUpdateTask(location))
    }


    fun updateWifiLocation(didiWifiLocation: DidiWifiLocation) {
        // wifi 定位导航未开启时直接 return
        if (!ApolloProxy.isOpenWifiLocationNav()) {
            // The flag check runs on the caller's thread, so nothing is posted while Wi-Fi
            // navigation is off.
            com.didi.flp.utils.FlpLogger.log("[FLP] --> isOpenWifiLocationNav:false")
            return
        }
        getVdrThreadDispatcher().post(Runnable {
            JniUtils.updateWifiLocation(didiWifiLocation)
        })
    }

    private class GnssListener : GnssMeasurementsListener {
        override fun onEvent(eventArgs: String?) {
            getVdrThreadDispatcher().post(Runnable {
                // A null event still causes a post, and the null is dropped only inside the posted
                // task.
                eventArgs?.let {
                    JniUtils.setGNSSMeasurements(eventArgs)
                }
            })
        }
    }


    private val gnssMeasurementsListener by lazy {
        GnssListener()
    }

    @Volatile
    private var gnssMeasurementsListenerAdded = false


    /**
     * 添加监听，推送数据
     */
    fun addGnssMeasurementsListener() {
        // When the config disables measurements, nothing is added and the flag stays false, so a
        // later remove does nothing.
        if (ApolloProxy.getInstance().getFlpConfig().gnssMeasurementsEnabled) {
            GnssMeasurementsManager.getInstance().addListener(gnssMeasurementsListener)
            gnssMeasurementsListenerAdded = true
            LogHelper.instance.log("addGnssMeasurementsListener")
        }
    }

    /**
     * 反注册监听
     */
    fun removeGnssMeasurementsListener() {
        // Removes the listener whenever addGnssMeasurementsListener added it, whatever the flag
        // says now.
        if (gnssMeasurementsListenerAdded) {
            GnssMeasurementsManager.getInstance().removeListener(gnssMeasurementsListener)
            gnssMeasurementsListenerAdded = false
            LogHelper.instance.log("removeGnssMeasurementsListener")
        }
    }

    fun updateData(data: ByteArray) {
        getVdrThreadDispatcher().post(UpdateDataTask(data))
        // Raw data goes to the pushData entry point with an empty long array and -1 in the route
        // slots. updateRouteIds does the reverse and sends an empty byte array with real route
        // ids.
        GnssMeasurementsManager.getInstance().pushData(data, LongArray(0), -1L)
    }


    /**
     * 更新订单状态
     *
     * @param orderStage
     */
    fun updateOrderStage(orderStage: Int) {
        getVdrThreadDispatcher().post(OrderStageTask(orderStage))
    }

    /**
     * 更新订单 id
     *
     * @param orderStartFlag
     * @param orderId
     */
    fun updateOrderId(orderStartFlag: Int, orderId: String) {
        getVdrThreadDispatcher().post(Runnable {
            JniUtils.setOrderId(
                orderStartFlag,
                orderId
            )
        })
    }

    fun updateFlag(flag: Int) {
        getVdrThreadDispatcher().post(FlagTask(flag))
    }

    fun updateRouteIds(allRouteID: LongArray?, currentRouteID: Long) {
        getVdrThreadDispatcher().post(Runnable {
            JniUtils.updateRouteIds(allRouteID, currentRouteID)
        })
        // A null allRouteID is passed unchanged to both the native call and pushData.
        GnssMeasurementsManager.getInstance().pushData(ByteArray(0), allRouteID, currentRouteID)
    }

    fun updateDeviceModel() {
        getVdrThreadDispatcher().post(DeviceModelTask)
    }

    /**
     * As a singleton, every updateDeviceModel call posts the same Runnable. The model is read when
     * the task runs, and a null model becomes an empty string.
     */
    private object DeviceModelTask : Runnable {
        override fun run() {
            JniUtils.setDeviceModel(DeviceUtils.getModel() ?: "")
        }
    }
}
