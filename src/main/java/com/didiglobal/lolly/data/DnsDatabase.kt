/*
 * Room database of DnsRecord rows; Converters let Room store each row's IpRecord list, which it
 * cannot store as is.
 */
package com.didiglobal.lolly.data

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import converter.Converters
import j50.DnsRecordDao

/**
 * The HTTP-DNS cache.
 */
@Database(entities = [DnsRecord::class], version = 1, exportSchema = false)
@TypeConverters(Converters::class)
abstract class DnsDatabase : RoomDatabase() {
    abstract fun dnsRecordDao(): DnsRecordDao
}
