package bc

import com.didi.sdk.business.api.ApiLogger

/**
 * The hybrid page bridges' debug log, handed on to [ApiLogger].
 */
object FusionLog {
    @JvmStatic
    fun d(tag: String?, msg: String?) = ApiLogger.getInstance().debug(tag, msg)
}
