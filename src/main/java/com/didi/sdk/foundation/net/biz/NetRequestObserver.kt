package com.didi.sdk.foundation.net.biz

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.didi.sdk.foundation.net.NetRequestManager

/**
 * Ties a request to a lifecycle: once it is destroyed the answer is dropped and a tagged request
 * is cancelled.
 */
class NetRequestObserver(private val lifecycle: Lifecycle, private val tagProvider: RequestTagProvider) : LifecycleEventObserver {

    @Volatile
    var isDestroyed = false
        private set

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            isDestroyed = true
            lifecycle.removeObserver(this)
            tagProvider.getTag()?.let { NetRequestManager.getInstance().cancelRequest(it) }
        }
    }

    interface RequestTagProvider {
        fun getTag(): Any?
    }
}
