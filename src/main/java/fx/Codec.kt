/*
 * serialize joins the strings by newline in UTF-8, and compress gzips those bytes in memory.
 */
package fx

import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream

object Codec {
    /** The names one a line, UTF-8. */
    @JvmStatic
    fun serialize(data: Collection<String>): ByteArray = data.joinToString("\n").toByteArray(Charsets.UTF_8)

    /** GZIP. */
    @JvmStatic
    fun compress(data: ByteArray): ByteArray {
        val out = ByteArrayOutputStream()
        // use closes the GZIP stream, which writes its trailer before the bytes are read out.
        GZIPOutputStream(out).use { it.write(data) }
        return out.toByteArray()
    }
}
