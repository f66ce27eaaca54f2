package com.didi.sdk.business.core.carstatus

import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider

/**
 *
 * @param isStartOff Is startOff
 * @param result  set online status response
 * @param callback onlinestate callback
 * @return true intercept handle
 *         false not intercept handle
 */
abstract class AbsInterceptHandleStrategy {

    /**
     * Returns true when this strategy handles the response itself. Both result and callback may be
     * null.
     */
    abstract fun intercept(isStartOff : Boolean, result : OnlineStateBusinessServiceProvider.SetOnlineStatusResponse?,  callback : Callback? ) : Boolean

    /**
     * Takes the result a strategy handled.
     */
    interface Callback {
        fun onResult(isStartOff: Boolean, result: OnlineStateBusinessServiceProvider.SetOnlineStatusResponse?)
    }
}
