/*
 * A positive answer calls startOff on OnlineStateBusinessService. The negative answer keeps the
 * SimpleDialogCallback behaviour, since it is not overridden here.
 */
package com.didi.sdk.business.core.carstatus

import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService

//开始收车拦截框行为
internal class StartOffInterceptCallback : DialogServiceProvider.SimpleDialogCallback<Any?>() {
    override fun onPositive(dialogOrderId: String?, response: Any?, key: String?) {
        OnlineStateBusinessService.getInstance().startOff()
    }
}
