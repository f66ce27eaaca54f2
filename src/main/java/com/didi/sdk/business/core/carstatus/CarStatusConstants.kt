/*
 * Groups named integer constants. RespCode's companion holds error codes that mix positive and
 * negative values, and the outer companion holds a single start-off face-verification biz code.
 */
package com.didi.sdk.business.core.carstatus

class CarStatusConstants {

     class RespCode {
        companion object {
            const val errorCode118100: Int = 118100
            const val errorCode118101: Int = 118101
            /**
             * Negative constants drop the minus sign from their names, so errorCode1006 equals
             * -1006, not 1006.
             */
            const val errorCode1006: Int = -1006
            const val errorCode1007: Int = -1007
            const val errorCode1005: Int = -1005
            const val errorCode1000: Int = -1000
            const val errorCode1001: Int = -1001
            const val errorCode1002: Int = -1002
            const val errorCode13004: Int = 13004
            const val errorCode2188: Int = 2188
            const val errorCode1003: Int = -1003
            const val errorCode1008: Int = -1008
            const val errorCode1009: Int = -1009
            const val errorCode1010: Int = -1010
        }
    }

    companion object {
        const val START_OFF_FACE_VERITY_BIZ_CODE: Int = 80000
    }

}
