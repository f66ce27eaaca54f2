/*
 * Room access to the dns_record table, with records looked up by host; an insert whose key clashes
 * with an existing row replaces that row.
 */
package j50

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.didiglobal.lolly.data.DnsRecord

@Dao
interface DnsRecordDao {

    @Query("SELECT * FROM dns_record WHERE host = :host")
    fun getRecord(host: String): DnsRecord?

    @Delete
    fun delete(entity: DnsRecord)

    @Query("SELECT * FROM dns_record ORDER BY host ASC")
    fun getAll(): List<DnsRecord>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: DnsRecord)
}
