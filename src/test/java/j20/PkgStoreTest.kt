/*
 * Checks MMKVUtils, PkgPaths and StreamUtils from the package download store. setUp points
 * DownloadMgr at the test application and initialises MMKV before any store is opened. Packages
 * are kept as JSON text under their key, and init moves entries in from the older downloadpkg
 * store, which holds package objects.
 */
package j20

import com.didichuxing.pkg.download.core.DownloadMgr
import com.didichuxing.pkg.download.pojo.UpdateBean.PkgsBean
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayInputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PkgStoreTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun pkg(key: String, type: String = "t") = PkgsBean().also { it.key = key; it.type = type }

    @Before
    fun setUp() {
        DownloadMgr.app = app
        DownloadMgr.context = app
        MMKV.initialize(app)
    }

    @Test
    fun putGetAndSkipBadEntries() {
        assertNull(MMKVUtils.init())
        MMKVUtils.putPkg(pkg("a"))
        // A package with an empty key is not stored, so getAllPkg lists only a.
        MMKVUtils.putPkg(pkg(""))
        // A value that is not JSON reads back as null instead of failing, and getAllPkg leaves it
        // out.
        MMKVUtils.mmkvPkgJson!!.encode("bad", "{not json")
        assertEquals("t", MMKVUtils.getPkg("a")!!.type)
        assertNull(MMKVUtils.getPkg("bad"))
        assertEquals(setOf("a"), MMKVUtils.getAllPkg()!!.keys)
        MMKVUtils.removePkg(pkg("a"))
        assertNull(MMKVUtils.getPkg("a"))
    }

    @Test
    fun legacyMovesOnlyIntoEmptyJsonStore() {
        // While the JSON store is empty, init moves the old entry across and removes it from the
        // old store.
        MMKV.mmkvWithID("downloadpkg").encode("old", pkg("old", "legacy"))
        assertNull(MMKVUtils.init())
        assertEquals("legacy", MMKVUtils.getPkg("old")!!.type)
        assertEquals(0, MMKV.mmkvWithID("downloadpkg").allKeys().size)

        // Once the JSON store holds data, a later init leaves new entries in the old store
        // untouched.
        MMKV.mmkvWithID("downloadpkg").encode("older", pkg("older"))
        MMKVUtils.init()
        assertNull(MMKVUtils.getPkg("older"))
        assertEquals(1, MMKV.mmkvWithID("downloadpkg").allKeys().size)
    }

    @Test
    fun pathsNestTypeAndKey() {
        // Cache files sit at type/key under pkgdownload; with an empty type, the key sits directly
        // under pkgdownload.
        val cache = File(app.getExternalFilesDir("pkgdownload"), "t/k")
        assertEquals(cache, PkgPaths.cacheFileFor(pkg("k")))
        assertEquals(File(cache.parentFile!!.parentFile, "k"), PkgPaths.cacheFileFor(pkg("k", "")))
        // The pkgs.zip for a package sits at type/key under the pkgsdownload_temp directory.
        assertEquals(File(app.getExternalFilesDir("pkgsdownload_temp"), "t/k/pkgs.zip"), PkgPaths.pkgsZipFile(pkg("k")))
    }

    @Test
    fun readStringWithoutAvailableEstimate() {
        val text = "x".repeat(20000)
        val input = object : ByteArrayInputStream(text.toByteArray()) {
            // available() reporting 0 makes the reader keep reading to the end of the stream
            // instead of relying on the estimate.
            override fun available() = 0
        }
        assertEquals(text, StreamUtils.readString(input))
        assertTrue(StreamUtils.readBytes(ByteArrayInputStream(byteArrayOf(1, 2))).contentEquals(byteArrayOf(1, 2)))
    }
}
