package com.didiglobal.lolly.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The addresses HTTP-DNS resolved for a host; one row a host.
 */
@Entity(tableName = "dns_record")
data class DnsRecord(
    @PrimaryKey val host: String,
    val ips: List<IpRecord>,
    val updateTime: Long
)
