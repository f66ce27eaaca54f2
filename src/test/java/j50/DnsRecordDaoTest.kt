/*
 * Checks the Room DAO for DNS records against an in-memory database built for this test. Inserting
 * a record whose host is already stored replaces that row instead of adding a second one.
 */
package j50

import androidx.room.Room
import com.didiglobal.lolly.data.DnsDatabase
import com.didiglobal.lolly.data.DnsRecord
import com.didiglobal.lolly.data.IpRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DnsRecordDaoTest {

    @Test
    fun insertReplacesTheSameHostAndAnAbsentHostIsNull() {
        // allowMainThreadQueries is needed because every DAO call here runs synchronously on the
        // test thread; the in-memory data is gone once the database is closed.
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), DnsDatabase::class.java)
            .allowMainThreadQueries().build()
        val dao = db.dnsRecordDao()
        dao.insert(DnsRecord("b.com", listOf(IpRecord("1.1.1.1", 60)), 1))
        dao.insert(DnsRecord("a.com", emptyList(), 1))
        val replaced = DnsRecord("b.com", listOf(IpRecord("2.2.2.2", 30), IpRecord("::1", 30)), 2)
        dao.insert(replaced)

        assertEquals(replaced, dao.getRecord("b.com"))
        assertNull(dao.getRecord("c.com"))
        // The expected list puts a.com before b.com although b.com was inserted first, and it
        // lists b.com once after the replacement.
        assertEquals(listOf("a.com", "b.com"), dao.getAll()!!.map { it.host })
        db.close()
    }
}
