/*
 * Looks up a string resource through the AppTools application context.
 */
package com.didi.sdk.tools.utils.ktx

import com.didi.sdk.foundation.tools.AppTools

fun getString(id: Int): String = AppTools.context.getString(id)
