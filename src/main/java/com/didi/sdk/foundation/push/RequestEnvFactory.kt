/*
 * Singleton supplier usable as () -> RequestEnv; every invoke delegates to RequestEnv.create().
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.RequestEnv

object RequestEnvFactory :()-> RequestEnv{
    override fun invoke()  = RequestEnv.create()

}
