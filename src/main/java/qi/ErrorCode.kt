/*
 * Defines a source-only annotation whose companion holds three integer error codes and turns each
 * code into a fixed message string.
 */
package qi

/**
 * Error code constants with messages.
 */
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class ErrorCode {
    companion object Messages {
        const val NO_LOCATION = 1
        const val HTTP_ERROR = 2
        const val BIZ_ERROR = 3

        /**
         * Any unlisted number, such as 0 or 4, gets the fallback message.
         */
        fun describe(errno: Int): String = when (errno) {
            NO_LOCATION -> "未获取到定位信息"
            HTTP_ERROR -> "网络请求异常"
            BIZ_ERROR -> "业务接口异常"
            else -> "其他异常"
        }
    }
}
