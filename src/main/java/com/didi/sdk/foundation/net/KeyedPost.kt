package com.didi.sdk.foundation.net

import androidx.lifecycle.Lifecycle
import com.didi.sdk.business.api.HostProvider
import com.didi.sdk.foundation.net.core.NetRequestType

/**
 * POSTs params (addParam's rules) to HostProvider's primary base URL under the request key, as
 * rk.SfcRequestApi does; with a lifecycle the answer is dropped once it is destroyed. Returns the
 * request's tag (null when it is not sent).
 */
fun <T> postWithKey(key: String, params: Map<String, Any?>, callback: NetRequestCallback<T>?, lifecycle: Lifecycle? = null): Any? {
    val builder = NetParam.Builder()
        .setBaseUrl(HostProvider.getInstance().primaryBaseUrl())
        .setRequestKey(key)
        .setRequestType(NetRequestType.POST)
    params.forEach { (name, value) -> builder.addParam(name, value) }
    return NetRequestManager.getInstance().sendRequest(lifecycle, builder.build(), callback)
}
