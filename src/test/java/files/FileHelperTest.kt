/*
 * Checks that a zipped directory tree unzips to the same files, that an entry path leading out of
 * the target is refused, and that writeText reports a failed write.
 */
package files

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class FileHelperTest {

    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun aZippedTreeUnzipsTheSame() {
        val src = tmp.newFolder("src")
        File(src, "a/b").mkdirs()
        File(src, "a/b/c.txt").writeText("c")
        File(src, "d.txt").writeText("d")
        val zip = File(tmp.root, "t.zip")
        FileHelper.zipDirectory(src, zip)

        val out = File(tmp.root, "out")
        // unzip returns a success flag paired with a message; a full success gives true with an
        // empty message.
        assertEquals(Pair(true, ""), FileHelper.unzip(zip, out))
        assertEquals("c", File(out, "a/b/c.txt").readText())
        assertEquals("d", File(out, "d.txt").readText())
    }

    @Test
    fun anEntryLeavingTheTargetIsRefused() {
        val zip = File(tmp.root, "bad.zip")
        ZipOutputStream(FileOutputStream(zip)).use {
            // The entry name climbs one level up, so extracting it would land next to out in
            // tmp.root.
            it.putNextEntry(ZipEntry("../a"))
            it.write(1)
            it.closeEntry()
        }
        val e = assertThrows(Exception::class.java) { FileHelper.unzip(zip, tmp.newFolder("out")) }
        assertEquals("insecurity zipFile!", e.message)
        // The refusal comes before anything is written outside the target.
        assertEquals(false, File(tmp.root, "a").exists())
    }

    @Test
    fun aWriteWhoseLastFlushFailsThrows() {
        // /dev/full takes the open but fails every write with "no space left".
        assertThrows(IOException::class.java) { FileHelper.writeText("x", File("/dev/full")) }
    }
}
