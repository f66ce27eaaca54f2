package com.didiglobal.teemo

import wi0.hundredoneogisx_2

/**
 * Every getter returns the stored value passed through hundredoneogisx_2 with a fixed first
 * argument. Readers never see the raw field.
 */
class WeakNetConfig {
    var failedRequestRTT: Int = 7000
        get() = hundredoneogisx_2.hundredoneogisx(1000, field)
    val rttMaxCache: Int = 30
        get() = hundredoneogisx_2.hundredoneogisx(10, field)
    val rttHalfLife: Int = 15000
        get() = hundredoneogisx_2.hundredoneogisx(5000, field)
    /**
     * The only Double setting, so it goes through hundredoneowpyms instead.
     */
    val transRTTCoefficient: Double = 1.0
        get() = hundredoneogisx_2.hundredoneowpyms(0.1, field)
    var httpRttThreshold: Int = 500
        get() = hundredoneogisx_2.hundredoneogisx(100, field)
    var transRttThreshold: Int = 500
        get() = hundredoneogisx_2.hundredoneogisx(100, field)
    var updateInterval: Int = 7000
        get() = hundredoneogisx_2.hundredoneogisx(1000, field)
    var updateRttCount: Int = 10
        get() = hundredoneogisx_2.hundredoneogisx(5, field)
    var updateRttDiff: Int = 10
        get() = hundredoneogisx_2.hundredoneogisx(5, field)
    var rttEffectiveTimeMax: Int = 10000
        get() = hundredoneogisx_2.hundredoneogisx(1000, field)
    /**
     * 512 * 1024 = 524288.
     */
    var httpRttEffectiveBodySize: Int = 512 * 1024
        get() = hundredoneogisx_2.hundredoneogisx(1024, field)
}
