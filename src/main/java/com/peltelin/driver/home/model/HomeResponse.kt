/*
 * Extends the base network response with a typed payload read from the JSON field "data".
 */
package com.peltelin.driver.home.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

open class HomeResponse<T> : BaseNetResponse() {
    /**
     * Exposed as a plain Java field without accessors; stays null if no payload arrives.
     */
    @JvmField
    @SerializedName("data")
    var data: T? = null
}
