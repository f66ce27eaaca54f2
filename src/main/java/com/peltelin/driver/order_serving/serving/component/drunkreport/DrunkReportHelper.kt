/*
 * Wraps the drunk-report requests of DrunkReportBiz behind two small callback interfaces, turning
 * each network reply into a plain onSuccess or onFailure. A reply counts as success only when it
 * is non-null, its errno is 0 and its data is non-null; a transport error or any other reply goes
 * to onFailure. The trip-info entry point hands off to report, passing a callback whose default
 * success step sends a broadcast. report checks its three inputs before any request is sent.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport

import annotations.Keep2
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.didi.sdk.tools.utils.TextUtil
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult

/**
 * The constructor is private, so callers use only the companion functions and nested types.
 */
class DrunkReportHelper private constructor() {
    interface RequestReportInfoCallback {
        fun onSuccess(info: DrunkReportInfo.Data)
        fun onFailure()
    }

    interface ReportCallback {
        fun onSuccess(info: DrunkReportResult.Data)
        fun onFailure()
    }

    /**
     * A subclass that overrides onSuccess must call super, or the broadcast is not sent.
     */
    abstract class TripInfoPageReportCallback : ReportCallback {
        override fun onSuccess(info: DrunkReportResult.Data) {
            // This literal matches ACTION_TRIP_DRUNK_REPORT_SUCCEED, so any change to one must be
            // made to the other.
            BroadcastUtil.sendBroadcast("com.didi.sdk.business.api.action.drunk_report_succeed")
        }
    }

    companion object {
        internal const val REPORT_LOADING_TIMEOUT: Long = 6000
        internal const val REPORT_RESULT_SHOW_DURATION_IN_SECOND = 3
        internal const val ACTION_TRIP_DRUNK_REPORT_SUCCEED = "com.didi.sdk.business.api.action.drunk_report_succeed"

        /**
         * 等待乘客阶段主动请求酒驾信息。
         */
        fun requestWhenWaitPassenger(orderId: String, callback: RequestReportInfoCallback) {
            DrunkReportBiz.requestReportInfo(orderId, object : NetRequestCallback<DrunkReportInfo> {
                override fun onReceiveError(requestId: String?, response: BaseNetResponse?) {
                    callback.onFailure()
                }

                override fun onReceiveResponse(requestId: String?, data: DrunkReportInfo?) {
                    // An errno of 0 with a null data still counts as failure.
                    if (data != null && data.errno == 0 && data.data != null) {
                        callback.onSuccess(data.data)
                    } else {
                        callback.onFailure()
                    }
                }
            })
        }

        /**
         * 行程信息页的酒驾举报
         */
        @Keep2
        @JvmStatic
		fun reportFromTripInfoPage(
            orderId: String?, passengerUid: String?, answerType: String,
            callback: TripInfoPageReportCallback
        ) {
            // The parameter type makes the broadcast on success the default for this entry point.
            report(orderId, passengerUid, answerType, callback)
        }

        fun report(
            orderId: String?,
            passengerUid: String?,
            answerType: String?,
            callback: ReportCallback
        ) {
            // If any of the three values is null or empty, the call fails at once and no request
            // is sent.
            if (TextUtil.isEmpty(orderId) || TextUtil.isEmpty(passengerUid) || TextUtil.isEmpty(answerType)) {
                ApiLogger.getLogger().log("", "report cancel")
                callback.onFailure()
                return
            }
            // The non-null assertions below depend on the check above having rejected null values.
            DrunkReportBiz.report(
                orderId!!,
                passengerUid!!,
                answerType!!,
                object : NetRequestCallback<DrunkReportResult> {
                    override fun onReceiveError(requestId: String?, response: BaseNetResponse?) {
                        callback.onFailure()
                    }

                    override fun onReceiveResponse(requestId: String?, result: DrunkReportResult?) {
                        // The same rule as the wait-passenger request applies: errno must be 0 and
                        // data must be present.
                        if (result != null && result.errno == 0 && result.data != null) {
                            callback.onSuccess(result.data)
                        } else {
                            callback.onFailure()
                        }
                    }
                })
        }
    }
}
