package com.didi.flp.v3

object Utils {
    /**
     * The last ephemeris file that loaded; empty until one does.
     */
    @JvmField
    var sLastSuccessEphemerisFilePath: String = ""
}
