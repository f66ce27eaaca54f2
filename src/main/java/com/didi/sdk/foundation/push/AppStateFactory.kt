/*
 * Singleton supplier usable as () -> AppState; every invoke delegates to AppState.create().
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.AppState

object AppStateFactory : () -> AppState {
    override fun invoke() = AppState.create()
}
