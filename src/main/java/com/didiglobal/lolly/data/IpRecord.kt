package com.didiglobal.lolly.data

/**
 * One resolved address of a host and how long it may be used, in seconds.
 */
data class IpRecord(val ip: String = "", val ttl: Long = 0)
