/*
 * Singleton supplier usable as () -> ToggleCenter; every invoke delegates to
 * ToggleCenter.create().
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.ToggleCenter

object ToggleCenterFactory :()-> ToggleCenter{
    override fun invoke()  = ToggleCenter.create()

}
