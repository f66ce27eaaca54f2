/*
 * File and stream helpers. Writing bytes wraps them in a ByteArrayInputStream, passes that to
 * writeStream, and copy then pumps it into a FileOutputStream. Deletion walks a tree and lets a
 * caller predicate decide each file by its last-modified time. Reading a file goes through
 * readText and readAll into one trimmed string. Content Uris are resolved either to an InputStream
 * or to a path taken from the provider's data column.
 */
package com.didi.sdk.tools.utils

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.Closeable
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Reader
import java.io.StringWriter

/**
 * Returns the receiver whether or not close threw, since any Throwable is swallowed; a null
 * receiver gives null.
 */
fun Closeable?.closeQuietly() : Closeable? {
    if (this == null) {
        return null
    }
    return try {
        close()
        this
    } catch (e: Throwable) {
        this
    }
}

class IOUtil {

    class FileOps {
        companion object {

            /**
             * 删除文件(目录单独)
             */
            @JvmStatic
            fun deleteFiles(file: File?, acceptAction: (Long) -> Boolean) {
                // Directories are only descended into and never deleted themselves. A null from
                // listFiles skips that directory silently.
                if (file == null || !file.exists())
                    return
                if (file.isDirectory) {
                    file.listFiles()?.forEach {
                        deleteFiles(it, acceptAction)
                    }
                } else {
                    deleteFile(file, acceptAction)
                }
            }

            @JvmStatic
            fun writeBytes(bytes: ByteArray?, fileName: String?): Boolean {
                val `is` = ByteArrayInputStream(bytes)

                return writeStream(`is`, fileName)
            }

            @JvmStatic
            fun writeStream(`is`: InputStream?, fileName: String?): Boolean {
                var success = false
                if (`is` == null || fileName == null) {
                    return success
                }
                // Any failure while opening or copying is caught and leaves success false. The
                // input stream is not closed here, so the caller still owns it.
                runCatching {
                    FileOutputStream(fileName).use {
                        copy(`is`, it)
                        success = true
                    }
                }
                return success
            }

            /**
             * 删除文件,目前暂时不会对目录进行操作
             */
            @JvmStatic
            private fun deleteFile(file: File, acceptAction: (Long) -> Boolean) {
                // The predicate receives lastModified in milliseconds, so { it < cutoff } deletes
                // only files older than cutoff; the boolean from delete is ignored.
                if (file.exists() && acceptAction.invoke(file.lastModified())) {
                    file.delete()
                }
            }

            @JvmStatic
            fun writeUriBytes(uri: Uri, bytes: ByteArray?) {
                // The Uri's path component is opened directly as a file name. IOExceptions are
                // printed, not thrown, so callers get no failure signal.
                val fileName = uri.path
                var stream: BufferedOutputStream? = null
                try {
                    stream = BufferedOutputStream(FileOutputStream(fileName))
                    stream.write(bytes)
                    stream.flush()
                    stream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                } finally {
                    try {
                        stream?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * 文件流
     */
    class Streams {
        companion object {

            /**
             * 根据文件Uri读取文件流
             */
            @JvmStatic
            fun openInputStream(context: Context, uri: Uri): InputStream? {
                // A missing target yields null instead of an exception, but other exceptions from
                // the resolver still propagate. The caller must close the returned stream, for
                // example with release.
                var reader: InputStream? = null
                try {
                    reader = context.contentResolver.openInputStream(uri)
                } catch (e: FileNotFoundException) {
                }
                return reader
            }

            @JvmStatic
            fun release(closeable: Closeable?): Closeable? {
                return closeable.closeQuietly()
            }
        }
    }

    companion object {

        /**
         * 获取文件路径
         */
        @JvmStatic
        fun getFilePath(context: Context, uri: Uri): String? {
            // Uris with the file scheme already carry the filesystem path, so no provider query is
            // needed.
            if ("file" == uri.scheme) {
                return uri.path
            }

            var result: String? = null
            // query may return null, and then the result stays null.
            val cursor = context.contentResolver.query(uri, null, null, null, null)
            if (cursor != null) {
                try {
                    // Reads the data column of the first row; a provider without one gives null.
                    val column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                    if (column >= 0 && cursor.moveToFirst()) {
                        result = cursor.getString(column)
                    }
                } finally {
                    // The cursor is closed in finally even if reading the column throws.
                    cursor.close()
                }
            }
            return result
        }

        @Throws(IOException::class)
        @JvmStatic
        fun copy(input: InputStream, output: OutputStream): Int {
            var count = 0
            var n: Int
            // Copies in 8 KB chunks until read returns -1 and returns the total bytes written.
            // Neither stream is closed here.
            val buffer = ByteArray(1024 * 8)
            try {
                while (true) {
                    n = input.read(buffer)
                    if (n == -1) {
                        break
                    }
                    output.write(buffer, 0, n)
                    count += n
                }
            } finally {
                // The flush runs even when a read or write throws, so bytes already written reach
                // the output.
                output.flush()
            }
            return count
        }

        /**
         * use closes the reader even if readAll throws.
         */
        private fun readText(reader: Reader): String? = reader.use { readAll(it) }

        private fun readAll(reader: Reader): String? {
            val buf = CharArray(1024)
            val sw = StringWriter()
            while (true) {
                val n = reader.read(buf)
                if (n == -1) {
                    break
                }
                sw.write(buf, 0, n)
            }
            return sw.toString()
        }

        @JvmStatic
        fun readFile(fileName: String): String? {
            return try {
                // Any Throwable, including a missing file, gives null. The text is trimmed, so an
                // empty or whitespace-only file gives "".
                readText(FileReader(fileName))?.trim()
            } catch (e: Throwable) {
                null
            }
        }

    }
}
