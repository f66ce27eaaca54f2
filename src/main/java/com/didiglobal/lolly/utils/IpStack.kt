package com.didiglobal.lolly.utils

/**
 * The IP versions a network offers; DAUL is both.
 */
enum class IpStack {
    NONE, IPV4, IPV6, DAUL
}
