/*
 * Runs a native location fusion engine through JniUtils and hands each fused fix it reports to
 * Kotlin observers. start() reads its settings from the ApolloProxy config, then initializes and
 * starts the engine on the executor from vdrThreadDispatcher(). It also registers a native
 * callback that routes every fix into locationOutPutStrategy. That method logs NaN or incorrect
 * fixes and drops them; any other fix goes to the location listeners and is turned into slope,
 * low-confidence and GNSS calibration events from its extras. isRunning guards start and stop, and
 * it changes on the calling thread while the native work runs later on the executor.
 */
package com.didi.flp.v3

import androidx.annotation.Keep
import com.didi.flp.utils.ApolloProxy
import com.didi.flp.v3.jni.JniUtils
import com.didi.flp.v3.jni.NativeUtils
import com.didichuxing.bigdata.dp.locsdk.common.DLocation
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraGNSSCalInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraVDRInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationListener
import com.didichuxing.bigdata.dp.locsdk.common.DLocationPlugin
import com.didichuxing.bigdata.dp.locsdk.common.ext.isLocCorrect
import com.didichuxing.bigdata.dp.locsdk.common.ext.isNaNError
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper
import common.Constants
import logging.LocFlowLogger
import service.ServiceProvider
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean

@Keep
@ServiceProvider(
    alias = "alias_didi_vdr",
    value = DLocationPlugin::class
)
open class VDRLocationPlugin : DLocationPlugin {

    // public
    val isRunning by lazy { AtomicBoolean(false) }

    // private
    private val mDLocationListenerList by lazy { CopyOnWriteArraySet<DLocationListener>() }

    /**
     * Like the other observer sets, this is a CopyOnWriteArraySet: adding the same callback twice
     * keeps one entry, and each dispatch loop walks a snapshot, so a callback may register or
     * remove itself during dispatch.
     */
    private val mSlopeStatusCallBackList by lazy { CopyOnWriteArraySet<SlopeStatusCallBack>() }

    private val mLowConfidenceStatusCallBackList by lazy { CopyOnWriteArraySet<LowConfidenceStatusCallBack>() }

    private val mGnssCalResultCallBackCallBackList by lazy { CopyOnWriteArraySet<GnssCalResultCallBack>() }

    /**
     * Runs for every fix the native side reports, on whichever thread the native listener calls
     * back on; the first matching branch wins, so a fix that is both NaN and incorrect is only
     * logged as NaN.
     */
    private fun locationOutPutStrategy(location: DLocation?) {
        when {
            location?.isNaNError() == true -> {
                LogHelper.d("[ESKF] --> DLocation isNaNError")
                LocFlowLogger.logResult("Nan", location)
            }
            // A null location fails both checks, since null == true and null == false are both
            // false, so it falls through to the else branch, where every observer loop skips it.
            location?.isLocCorrect() == false -> {
                LogHelper.d("[ESKF] --> DLocation locCorrect")
                LocFlowLogger.logResult("Correct", location)
            }
            else -> {
                // Plain listeners get the fix before any derived event, so they always see a
                // location ahead of its slope or confidence callbacks.
                for (listener in mDLocationListenerList) {
                    location?.let { listener.onLocationChanged(it) }
                }
                for (slopeStatusCallBack in mSlopeStatusCallBackList) {
                    val vdrLocationExtra = location?.getDLocationExtra(
                        DLocationExtraVDRInfo::class.java
                    )
                    if (vdrLocationExtra != null) {
                        // Only 0 and 1 map to an event; any other slope status, or a fix without
                        // DLocationExtraVDRInfo, calls this observer with nothing.
                        when (vdrLocationExtra.getSlopeStatus()) {
                            0 -> {
                                slopeStatusCallBack.onSlopeStatusChanged(SlopeStatusEnum.TUNNEL_OUT)
                            }
                            1 -> {
                                slopeStatusCallBack.onSlopeStatusChanged(SlopeStatusEnum.TUNNEL_IN)
                            }
                        }
                    }
                }
                for (lowConfidenceStatusCallBack in mLowConfidenceStatusCallBackList) {
                    val vdrLocationExtra = location?.getDLocationExtra(
                        DLocationExtraVDRInfo::class.java
                    )
                    if (vdrLocationExtra != null) {
                        // Note the mapping is reversed from the enum order: status 0 reports HIGH
                        // and 1 reports LOW; other values are ignored.
                        when (vdrLocationExtra.getLowConfidenceStatus()) {
                            0 -> {
                                lowConfidenceStatusCallBack.onLowConfidenceStatusChanged(LowConfidenceStatusEnum.HIGH)
                            }
                            1 -> {
                                lowConfidenceStatusCallBack.onLowConfidenceStatusChanged(LowConfidenceStatusEnum.LOW)
                            }
                        }
                    }
                }
                for (callback in mGnssCalResultCallBackCallBackList) {
                    // Looks the extra up by its class name in dLocationExtraMap; a missing entry
                    // or one of another type gives null through the safe cast, and the callback is
                    // skipped.
                    val dLocationExtraGNSSCalInfo =
                        location?.let { calResultInfo ->
                            calResultInfo.dLocationExtraMap[DLocationExtraGNSSCalInfo::class.java.name] as? DLocationExtraGNSSCalInfo
                        }
                    if (dLocationExtraGNSSCalInfo != null) {
                        callback.onGnssCalResult(dLocationExtraGNSSCalInfo)
                    }
                }
            }
        }
    }

    // override
    override fun start() {
        if (isRunning.get()) {
            return
        }

        // The block only runs later on the dispatcher, so start() returns before the engine is
        // initialized.
        vdrThreadDispatcher().execute {
            val isUseGnss: Boolean = ApolloProxy.getInstance().config.isUseGnss
            val fusionVersion: Int = ApolloProxy.getInstance().config.fusionVersion
            val is84: Boolean = ApolloProxy.getInstance().config.is84
            LogHelper.d("ESKF start isMinSystem=" +
                    Constants.IS_MIN_SYSTEM + ", IS_DEBUG=false, isUseGnss=" + isUseGnss
                    + ", fusionVersion=" + fusionVersion + ", is84=" + is84
            )
            // Configuration is read fresh on each start, so a reStart picks up changed config
            // values.
            JniUtils.initWrapper(
                -2,
                false,
                Constants.IS_MIN_SYSTEM,
                isUseGnss,
                fusionVersion,
                is84
            )
            JniUtils.startVDR()

            // pass the last successful ephemeris file path to the native side
            if (Utils.sLastSuccessEphemerisFilePath.isNotEmpty()) {
                JniUtils.setEphFilePath(Utils.sLastSuccessEphemerisFilePath)
            }

            // Registered after startVDR, so fixes the engine produces before this call reach no
            // Kotlin observer.
            NativeUtils.setFuseLocNativeListener(object : NativeUtils.FuseLocListener4Native {
                override fun onFuseLocChanged(location: DLocation?) {
                    locationOutPutStrategy(location)
                }
            })
        }
        // Set right after queuing, not after the block runs, so isRunning is true while native
        // init may still be pending.
        isRunning.set(true)
    }

    override fun stop() {
        if (!isRunning.get()) {
            return
        }
        // stopVDR runs later on the dispatcher; the flag is cleared at once, so a following
        // start() is not blocked by it.
        vdrThreadDispatcher().execute {
            LogHelper.d("ESKF stop")
            JniUtils.stopVDR()
        }
        isRunning.set(false)
    }

    override fun reStart() {
        // Queues a stopVDR and then a fresh init and start; the engine is only restarted when it
        // was running, otherwise only start() does any work.
        stop()
        start()
    }

    override fun destroy() {
        super.destroy()
        // Queues stopVDR when running, then clears the flag.
        stop()
        isRunning.set(false)
    }

    // VDRLowConfidenceStatus
    fun setLowConfidenceStatusCallBack(lowConfidenceStatusCallBack: LowConfidenceStatusCallBack) {
        mLowConfidenceStatusCallBackList.add(lowConfidenceStatusCallBack)
    }

    fun removeLowConfidenceStatusCallBack(lowConfidenceStatusCallBack: LowConfidenceStatusCallBack) {
        mLowConfidenceStatusCallBackList.remove(lowConfidenceStatusCallBack)
    }

    // LocationListener
    override fun setLocationListener(locationListener: DLocationListener) {
        // The base class is told too, but dispatch uses only the local set, so removal must also
        // go through removeLocationListener.
        super.setLocationListener(locationListener)
        mDLocationListenerList.add(locationListener)
    }

    override fun removeLocationListener(locationListener: DLocationListener) {
        super.removeLocationListener(locationListener)
        mDLocationListenerList.remove(locationListener)
    }

    fun setSlopeStatusCallBack(slopeStatusCallBack: SlopeStatusCallBack) {
        mSlopeStatusCallBackList.add(slopeStatusCallBack)
    }

    fun removeSlopeStatusCallBack(slopeStatusCallBack: SlopeStatusCallBack) {
        mSlopeStatusCallBackList.remove(slopeStatusCallBack)
    }

    fun setGnssCalResultCallBack(gnssCalResultCallBack:GnssCalResultCallBack){
        mGnssCalResultCallBackCallBackList.add(gnssCalResultCallBack)
    }

    fun removeGnssCalResultCallBack(gnssCalResultCallBack:GnssCalResultCallBack){
        mGnssCalResultCallBackCallBackList.remove(gnssCalResultCallBack)
    }

    interface LowConfidenceStatusCallBack {
        fun onLowConfidenceStatusChanged(lowConfidenceStatusEnum: LowConfidenceStatusEnum)
    }

    enum class LowConfidenceStatusEnum {
        LOW, HIGH
    }

    interface SlopeStatusCallBack {
        fun onSlopeStatusChanged(slopeStatusEnum: SlopeStatusEnum)
    }

    enum class SlopeStatusEnum {
        TUNNEL_OUT, TUNNEL_IN
    }

    interface GnssCalResultCallBack{
        fun onGnssCalResult(dLocationExtraGNSSCalInfo:DLocationExtraGNSSCalInfo)
    }

    companion object  {
        /**
         * Created when the companion initializes; getInstance() always returns this one object,
         * though the open class can still be built elsewhere.
         */
        private val vdrLocationPlugin = VDRLocationPlugin()

        fun getInstance(): VDRLocationPlugin = vdrLocationPlugin
    }
}
