/*
 * Singleton supplier usable as () -> ContextProvider; every invoke returns
 * ContextProvider.create() unchanged.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.ContextProvider

object ContextProviderFactory : () -> ContextProvider{

    override fun invoke(): ContextProvider {
        return ContextProvider.create()
    }

}
