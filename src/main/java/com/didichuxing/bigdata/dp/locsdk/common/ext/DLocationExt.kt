/*
 * Sanity checks on a location: coordinates in geographic range and not exactly (0, 0), plus
 * detection of NaN in any numeric field.
 */
package com.didichuxing.bigdata.dp.locsdk.common.ext

import com.didichuxing.bigdata.dp.locsdk.common.DLocation

public fun DLocation.isLocCorrect(): Boolean {
    val lng = this.longitude
    val lat = this.latitude
    if (lng == 0.0 && lat == 0.0) {
        return false
    }
    // The bounds are inclusive, so 180.0 or -90.0 pass; a NaN coordinate also passes these negated
    // comparisons, and isNaNError covers that case.
    if (!(lng > 180.0) && !(lng < -180.0)) {
        if (!(lat > 90.0) && !(lat < -90.0)) {
            return true
        }
    }
    return false
}

public fun DLocation.isNaNError(): Boolean =
    this.latitude.isNaN() || this.longitude.isNaN() || this.accuracy.isNaN() || this.bearing.isNaN() || this.speed.isNaN()
