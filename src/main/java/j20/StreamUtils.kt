/*
 * Copies data between streams through reusable byte buffers, closes streams while ignoring errors,
 * and reads a whole stream into bytes or text. readBytes and readString size a
 * BufferExposingStream from an estimated length, which defaults to available(), pipe the input
 * through copy, and read the stream's internal array directly so a further copy can be skipped.
 */
package j20

import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.charset.Charset

object StreamUtils {

    const val DEFAULT_BUFFER_SIZE = 8 * 1024
    val EMPTY_BYTES = ByteArray(0)


    /**
     * 拷贝操作
     * */
    @JvmOverloads
    @Throws(IOException::class)
    fun copy(input: InputStream, output: OutputStream, bufferSize: Int = DEFAULT_BUFFER_SIZE) {
        // A new buffer is allocated on each call; the loop stops at end of stream (-1), and it
        // neither flushes nor closes either stream.
        val buffer = ByteArray(bufferSize)
        while (true) {
            var read = input.read(buffer)
            if (read == -1) {
                return
            }
            output.write(buffer, 0, read)
        }
    }

    @Throws(IOException::class)
    fun copy(input: InputStream, output: OutputStream, buffer: ByteArray?) {
        // A null buffer falls back to the overload with the default 8 KiB buffer.
        if (buffer == null) {
            copy(input, output)
        } else {
            while (true) {
                var read = input.read(buffer)
                if (read == -1) {
                    return
                }
                output.write(buffer, 0, read)
            }
        }
    }

    /**
     * Flush and close are in separate try blocks, so close still runs when flush throws.
     */
    fun flushAndClose(outStream: OutputStream?) {
        outStream?.apply {
            try {
                flush()
            } catch (msg: IOException) {

            }
            try {
                close()
            } catch (msg: IOException) {

            }
        }

    }

    /**
     * Catches any Exception, not only IOException.
     */
    fun closeQuietly(c: Closeable?) {
        c?.apply {
            try {
                close()
            } catch (msg: Exception) {

            }
        }
    }

    /**
     *  读取数据
     * */
    @JvmOverloads
    @Throws(IOException::class)
    public fun readBytes(
        input: InputStream,
        estimatedSize: Int = input.available()
    ): ByteArray {
        // available() is only a hint and may be 0; a negative estimate is raised to 0, and the
        // stream grows as it is written.
        val buffer = BufferExposingStream(Math.max(0, estimatedSize))
        copy(input, buffer)

        return buffer.toByteArray()
    }

    /**
     *  可直接访问内部缓冲区的输出流，缓冲区恰好写满时不再复制
     * */
    internal class BufferExposingStream(initialSize: Int) : ByteArrayOutputStream(initialSize) {
        val buffer: ByteArray
            get() = buf

        @Synchronized
        override fun toByteArray(): ByteArray {
            // If the estimate matched the data exactly, e.g. 100 bytes into a 100-byte array, the
            // internal array itself is returned and shared with the stream.
            return if (count == buf.size) {
                buf
            } else super.toByteArray()
        }
    }

    /**
     *  读取字符类型
     * */
    @JvmOverloads
    @Throws(IOException::class)
    public fun readString(
        input: InputStream,
        approxStringLength: Int = input.available(),
        charsetName: String = "UTF-8"
    ): String {
        val baos = BufferExposingStream(Math.max(0, approxStringLength))
        // A positive estimate sets the read size too, e.g. 100 gives 100-byte reads; otherwise
        // 8192 is used.
        copy(input, baos, if (approxStringLength <= 0) DEFAULT_BUFFER_SIZE else approxStringLength)
        // Only the first size() bytes of the internal array are decoded, so unused capacity is
        // ignored without a copy.
        return String(baos.buffer, 0, baos.size(), Charset.forName(charsetName))
    }
}
