/*
 * Shared constants for location reporting: upload limits, parameter keys and request type codes.
 */
package com.didi.sdk.business.core.locationreport

class LocationReportConstants {

    companion object{
        /**
         * 上传司机位置默认最大条数
         */
        const val DEFAULT_UPLOAD_LOCATION_MAX_NUMBER = 10

        const val DEFAULT_MAX_LOC_AGE = 500

        const val PARAM_COLLECT_INFO = "param_collect_info"

        const val PARAMS_OID = "params_oid"

        /**
         * Set to Int.MAX_VALUE, so it cannot clash with small codes such as 12.
         */
        const val REQ_UP_BASIC_INFO = Int.MAX_VALUE

        // 订单轨迹上报
        const val REQ_UP_ORDR_TRACK = 12
    }
}
