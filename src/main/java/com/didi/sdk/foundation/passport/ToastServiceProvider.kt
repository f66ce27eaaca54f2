/*
 * Serves as a () -> ToastHelper2 supplier that returns ToastHelper2.getInstance() on every call.
 */
package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.ToastHelper2

internal object ToastServiceProvider : () -> ToastHelper2 {
    override fun invoke(): ToastHelper2 = ToastHelper2.getInstance()
}
