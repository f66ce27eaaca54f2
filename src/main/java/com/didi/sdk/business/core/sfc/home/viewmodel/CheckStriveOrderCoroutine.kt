/*
 * Wraps a check request for order oid behind run, which passes checkResultBlock on through a
 * CheckStriveOrderCallback.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.api.SFCHomeBiz

class CheckStriveOrderCoroutine(private val oid: String, private val checkResultBlock: (strive: Boolean) -> Unit) {
    suspend fun run() {
        SFCHomeBiz.checkStriveOrder(oid, CheckStriveOrderCallback(checkResultBlock))
    }
}
