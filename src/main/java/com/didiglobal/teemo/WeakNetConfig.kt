package com.didiglobal.teemo

import wi0.WeakNetBounds

/**
 * Every getter returns the stored value passed through WeakNetBounds with a fixed first
 * argument. Readers never see the raw field.
 */
class WeakNetConfig {
    var failedRequestRTT: Int = 7000
        get() = WeakNetBounds.atLeast(1000, field)
    val rttMaxCache: Int = 30
        get() = WeakNetBounds.atLeast(10, field)
    val rttHalfLife: Int = 15000
        get() = WeakNetBounds.atLeast(5000, field)
    /**
     * The only Double setting, so it goes through the Double atLeast instead.
     */
    val transRTTCoefficient: Double = 1.0
        get() = WeakNetBounds.atLeast(0.1, field)
    var httpRttThreshold: Int = 500
        get() = WeakNetBounds.atLeast(100, field)
    var transRttThreshold: Int = 500
        get() = WeakNetBounds.atLeast(100, field)
    var updateInterval: Int = 7000
        get() = WeakNetBounds.atLeast(1000, field)
    var updateRttCount: Int = 10
        get() = WeakNetBounds.atLeast(5, field)
    var updateRttDiff: Int = 10
        get() = WeakNetBounds.atLeast(5, field)
    var rttEffectiveTimeMax: Int = 10000
        get() = WeakNetBounds.atLeast(1000, field)
    /**
     * 512 * 1024 = 524288.
     */
    var httpRttEffectiveBodySize: Int = 512 * 1024
        get() = WeakNetBounds.atLeast(1024, field)
}
