/*
 * Provides file-system helpers for an Android app. They read files and streams into bytes or UTF-8
 * text, write bytes or text, delete, copy and move directory trees, and unpack and build zip
 * archives. Text writes pass from writeText to writeBytes(File), which opens the stream through
 * openOutputStream and writes through writeBytesTo. Recursive deletion alternates between
 * deleteDirectory, deleteDirectoryContents and deleteFileOrDirectory until every leaf is a plain
 * file. The object holds no state, so its methods can be called in any order. The OrNull and
 * Quietly variants and deleteExcept hide failures that the other methods raise as exceptions.
 */
package files

import android.text.TextUtils
import logging.Logger
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.HashSet
import java.util.jar.JarEntry
import java.util.jar.JarOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import kotlin.jvm.JvmOverloads

internal object FileHelper {

    @JvmOverloads
    internal fun writeText(text: String, path: String, append: Boolean = false) {
        // Encodes the text as UTF-8 and overwrites the file unless append is true; the String
        // overload of writeBytes turns the path into a File.
        writeBytes(text.toByteArray(charset("utf-8")), path, append)
    }

    @JvmOverloads
    internal fun writeText(text: String, file: File, append: Boolean = false) {
        // Uses the same UTF-8 encoding as the path overload; directory checks and creation of the
        // parent directory happen in openOutputStream.
        writeBytes(text.toByteArray(charset("utf-8")), file, append)
    }

    /**
     * 删除目录及其所有内容
     *
     * @param directory 要删除的目标目录
     */
    @Throws(IOException::class)
    internal fun deleteDirectory(directory: File) {
        // A missing directory counts as already deleted, so a second call does not throw.
        if (!directory.exists()) {
            return
        }

        // The contents must go first because File.delete removes only an empty directory; an
        // IOException from a child stops here before the directory itself is tried.
        deleteDirectoryContents(directory)
        if (!directory.delete()) {
            val message = "Unable to delete directory $directory."
            throw IOException(message)
        }
    }

    @Throws(IOException::class)
    internal fun deleteDirectoryContents(directory: File) {
        // A missing or non-directory argument is only logged. So deleteDirectory on a plain file
        // falls through to directory.delete() and removes it.
        if (!directory.exists()) {
            Logger.info(directory.toString() + " does not exist")
            return
        }

        if (!directory.isDirectory) {
            Logger.info("$directory is not a directory")
            return
        }

        var exception: IOException? = null

        // Both earlier cases have already returned, so a null listing here is reported as an I/O
        // failure.
        val files = directory.listFiles() ?: throw IOException(
            "Failed to list contents of $directory"
        )

        // Deletion continues after a failure so that as much as possible is removed; only the last
        // IOException is kept, and it is rethrown after the loop.
        for (file in files) {
            try {
                deleteFileOrDirectory(file)
            } catch (ioe: IOException) {
                exception = ioe
            }
        }

        if (exception != null) {
            throw exception
        }
    }

    @Throws(IOException::class)
    internal fun deleteFileOrDirectory(file: File) {
        // A directory recurses through deleteDirectory, which calls back into
        // deleteDirectoryContents, so a tree is removed depth-first.
        if (file.isDirectory) {
            deleteDirectory(file)
        } else {
            // A file that vanished between listing and deletion is not an error.
            if (!file.exists()) {
                return
            }
            if (!file.delete()) {
                val message = "Unable to delete file: $file"
                throw IOException(message)
            }
        }
    }

    /**
     * Deletes all the files in [directory] whose absolute path is not in [exceptions].
     *
     * 如果没有文件则会直接删除整个目录， 递归对每一个文件以及目录进行删除处理。
     */
    internal fun deleteExcept(directory: File?, exceptions: HashSet<String>) {
        // Paths are compared in absolute form, so "/data/app/keep.txt" in exceptions protects only
        // a File whose absolutePath is exactly that string.
        if (directory == null || !directory.exists()) {
            return
        }
        if (directory.isFile) {
            // 是文件的话
            if (!exceptions.contains(directory.absolutePath)) {
                directory.delete()
            }
            // 针对只有文件的情况
            return
        }
        // An empty or unlistable directory is deleted itself. A directory with children is only
        // recursed into, and it stays in place even after all its children are gone.
        val allFiles = directory.listFiles()
        if (allFiles == null || allFiles.isNullOrEmpty()) {
            directory.delete()
            return
        }
        for (file in allFiles) {
            deleteExcept(file, exceptions)
        }
    }

    /**
     * fis 会被关闭
     */
    internal fun readText(fis: InputStream): String {
        // Reads 1 KB chunks into memory until read returns a count below 1, closes both streams,
        // and decodes the bytes as UTF-8 through Kotlin's String(ByteArray).
        val result = ByteArrayOutputStream()

        val tmp = ByteArray(1024)
        var i: Int = fis.read(tmp)
        while (i > 0) {
            result.write(tmp, 0, i)
            i = fis.read(tmp)
        }

        result.flush()
        val resultBytes = result.toByteArray()
        result.close()
        fis.close()

        return String(resultBytes)
    }

    /**
     * Runs the same chunked loop as readText but returns the raw bytes; the caller's stream is
     * closed here too.
     */
    internal fun readBytes(fis: InputStream): ByteArray {
        val result = ByteArrayOutputStream()
        val tmp = ByteArray(1024)
        var i: Int = fis.read(tmp)
        while (i > 0) {
            result.write(tmp, 0, i)
            i = fis.read(tmp)
        }
        result.flush()
        val resultBytes = result.toByteArray()
        result.close()
        fis.close()
        return resultBytes
    }

    /**
     * 安全读取，如果文件不那么存在或者其他问题就丢失
     */
    internal fun readBytesOrNull(file: File?): ByteArray? {
        // A null, missing or directory argument returns null before any stream is opened.
        if (file == null || !file.exists() || file.isDirectory) {
            return null
        }
        var fis: FileInputStream? = null
        // Any IOException from opening or reading yields null; the stream goes to
        // StreamHelper.closeQuietly in finally whether or not the read succeeded.
        return try {
            fis = FileInputStream(file)
            StreamHelper.readBytes(fis)
        } catch (ignore: IOException) {
            null
        } finally {
            StreamHelper.closeQuietly(fis)
        }
    }

    /**
     * 安全读取，如果文件不那么存在或者其他问题就丢失
     */
    internal fun readTextOrNull(file: File?): String? {
        // Works like readBytesOrNull but returns the text from StreamHelper.readText.
        if (file == null || !file.exists() || file.isDirectory) {
            return null
        }
        var fis: FileInputStream? = null
        return try {
            fis = FileInputStream(file)
            StreamHelper.readText(fis)
        } catch (ignore: IOException) {
            null
        } finally {
            StreamHelper.closeQuietly(fis)
        }
    }

    /**
     * read file as string, not safe
     */
    internal fun readString(file: File?): String {
        // Unlike the OrNull readers, this lets exceptions from opening or reading reach the
        // caller; use still closes the file stream.
        val result = ByteArrayOutputStream()
        FileInputStream(file).use { fis ->
            val tmp = ByteArray(1024)
            var i: Int = fis.read(tmp)
            while (i > 0) {
                result.write(tmp, 0, i)
                i = fis.read(tmp)
            }
        }
        result.flush()
        val resultBytes = result.toByteArray()
        result.close()
        return String(resultBytes)
    }


    /** 解压zip压缩为的解压路径
     **/
    internal fun unzip(zipPath: File, dstPath: File): Pair<Boolean, String> {
        // A failed check returns false with a message in the second component, and success returns
        // true with an empty message. Exceptions during extraction are thrown, not returned.
        if (!zipPath.exists()) {
            return Pair(false, "需要解压的压缩包不存在")
        }
        if (!zipPath.isFile) {
            return Pair(false, "需要解压的压缩包不是file类型")
        }

        // exists is checked first because mkdirs returns false for a directory that already
        // exists.
        if (!(dstPath.exists() || dstPath.mkdirs())) {
            return (Pair(false, "创建解压路径失败"))
        }
        val dstCanonicalPath = dstPath.canonicalPath
        // The trailing separator keeps sibling paths out. With the destination /data/out the
        // prefix is /data/out/, so an entry that resolves to /data/outside/x fails a check that a
        // bare /data/out prefix would let through.
        val dstCanonicalPrefix =
            if (dstCanonicalPath.endsWith(File.separator)) dstCanonicalPath else dstCanonicalPath + File.separator
        val zipInputStream = ZipInputStream(BufferedInputStream(FileInputStream(zipPath)))
        try {
            val buf = ByteArray(8 * 1024)
            var entry: ZipEntry?
            while ((zipInputStream.nextEntry.also { entry = it }) != null) {
                val entryName = entry?.name
                // Names containing ../ are rejected before resolution; the canonical-path check
                // below also rejects any other name that resolves outside dstPath.
                if (entryName?.contains("../") == true) {
                    throw Exception("insecurity zipFile!")
                }
                val entryFile = File(dstPath, entryName)
                val entryCanonicalPath = entryFile.canonicalPath
                // An entry that resolves to the destination itself, such as "./", is allowed.
                if (entryCanonicalPath != dstCanonicalPath && !entryCanonicalPath.startsWith(dstCanonicalPrefix)) {
                    throw Exception("insecurity zipFile!")
                }
                // A directory entry creates itself, while a file entry creates its parent, so
                // files are extracted even when the archive has no entry for their directory.
                val entryDirectory = if (entry!!.isDirectory) entryFile else entryFile.parentFile
                if (!entryDirectory.isDirectory && !entryDirectory.mkdirs()) {
                    throw FileNotFoundException("Failed to ensure directory: " + entryDirectory.absolutePath)
                }
                if (entry!!.isDirectory) continue
                // An existing file at entryFile is overwritten, and each entry's output stream is
                // closed even if writing fails.
                val fileOutputStream = FileOutputStream(entryFile)
                try {
                    while (true) {
                        val bytesRead = zipInputStream.read(buf)
                        // ZipInputStream.read returns -1 at the end of the current entry, so this
                        // loop copies exactly one entry.
                        if (bytesRead == -1) break
                        fileOutputStream.write(buf, 0, bytesRead)
                    }
                } finally {
                    fileOutputStream.close()
                }
            }
        } finally {
            zipInputStream.close()
        }
        return Pair(true, "")
    }


    /**
     * @param src 源目录
     * @param dist 目标位置 for example "c:\temp.zip"
     * @throws Exception
     */
    internal fun zipDirectory(src: File, dist: File) {
        // A missing source produces no archive and no error.
        if (!src.exists()) {
            return
        }

        if (!dist.exists()) {
            dist.createNewFile()
        }
        // FileOutputStream truncates dist, so an existing archive is replaced; setLevel(1) favours
        // speed over compression ratio.
        val jos = JarOutputStream(BufferedOutputStream(FileOutputStream(dist)))
        jos.setLevel(1)
        // The empty starting base makes entry names relative to src, so src/a/b.txt is stored as
        // a/b.txt without the name of src.
        addFilesToJar(jos, src, "")
        jos.close()
    }

    private fun addFilesToJar(out: JarOutputStream, file: File, base: String?) {
        if (!file.isDirectory) {
            // base already holds the full relative name built by the directory branch below, and
            // the entry keeps the file's modification time.
            val entry = JarEntry(base)
            entry.time = file.lastModified()
            out.putNextEntry(entry)
            val `is` = FileInputStream(file)
            val bis = BufferedInputStream(`is`)
            val buffer = ByteArray(1024)
            while (true) {
                val count = bis.read(buffer)
                if (count <= 0) {
                    break
                }
                out.write(buffer, 0, count)
            }
            out.flush()
            bis.close()
            `is`.close()
            out.closeEntry()
        } else {
            val files = file.listFiles()
            if (files != null) { // 解决可能空指针
                // An empty directory gets its own entry ending in "/" so that it survives
                // extraction; non-empty directories are implied by the names of their children.
                if (files.isEmpty()) {
                    out.putNextEntry(JarEntry("$base/"))
                }
                for (i in files.indices) {
                    val parent: String = files[i].name
                    // Names are joined with "/" whatever File.separator is, as zip entry names
                    // require.
                    val name: String = if ((base != null) && (base != "")) "$base/$parent" else parent
                    addFilesToJar(out, files[i], name)
                }
            }
        }
    }

    /**
     * Requires an existing source. It returns false on the first failed child copy and stops
     * copying that child's siblings.
     */
    internal fun copyRecursive(source: File?, target: File?): Boolean {
        require(source != null && target != null && source.exists())
        var success = true
        var shouldDelete = true
        try {
            if (source.isDirectory) {
                // A plain file that blocks a directory copy is removed first so the directory can
                // be created.
                if (target.exists() && !target.isDirectory) {
                    deleteQuietly(target)
                }
                // shouldDelete records whether the target directory existed before. Only a
                // directory created by this call is removed again on failure, so content that was
                // already there is not deleted here.
                shouldDelete = target.exists()
                if (!shouldDelete) {
                    target.mkdirs()
                }
                val files = source.listFiles()
                if (files != null) for (f in files) {
                    success = copyRecursive(f, File(target, f.name))
                    if (!success) break
                }
            } else {
                // A file copy always replaces the target, and parents are created so that a file
                // can be copied into a new tree.
                deleteQuietly(target)
                val parent = target.parentFile
                parent?.mkdirs()
                target.createNewFile()
                success = copyFile(source, target)
            }
        } finally {
            // a target directory that did not exist before is removed again if copying failed
            if (!shouldDelete && !success && target.exists()) deleteQuietly(target)
        }
        return success
    }

    /**
     * Removes a file or tree depth-first and ignores every delete result, so a partial failure
     * leaves remnants without any error.
     */
    private fun deleteQuietly(file: File?) {
        if (file == null || !file.exists()) {
            return
        }
        if (file.isFile) {
            file.delete()
            return
        }
        // list() is checked before listFiles(), so an empty or unlistable directory is deleted
        // directly.
        val files: Array<String>? = file.list()
        if (files == null || files.isEmpty()) {
            file.delete()
            return
        }
        val listFiles = file.listFiles() ?: run {
            file.delete()
            return
        }
        for (childFile in listFiles) {
            deleteQuietly(childFile)
            childFile.delete()
        }
        if (file.exists()) {
            file.delete()
        }
    }


    internal fun copyFile(from: File?, to: File?): Boolean {
        // Both arguments must be non-directories. Any IOException propagates after both streams
        // are closed; otherwise the result is true.
        require(from != null && to != null && !from.isDirectory && !to.isDirectory)
        var dis: DataInputStream? = null
        var dos: OutputStream? = null
        return try {
            dis = DataInputStream(BufferedInputStream(FileInputStream(from)))
            val bits = ByteArray(dis.available())
            dis.read(bits)
            // The output stream is opened only after the read, so the target is never opened when
            // reading fails.
            dos = DataOutputStream(BufferedOutputStream(FileOutputStream(to)))
            dos.write(bits)
            true
        } finally {
            StreamHelper.closeQuietly(dis)
            StreamHelper.closeQuietly(dos)
        }
    }

    /**
     * 关闭 closeable，忽略 IOException
     */
    internal fun closeQuietly(closeable: Closeable?) {
        // Only IOException is swallowed; other exceptions from close still propagate.
        if (closeable == null) return
        try {
            closeable.close()
        } catch (ignored: IOException) {
        }
    }

    /**
     * Copies until read returns -1 and flushes, but closes neither stream; the caller owns both.
     */
    private fun copyStream(`in`: InputStream, out: OutputStream) {
        val buf = ByteArray(4096)
        var len: Int
        while (`in`.read(buf).also { len = it } != -1) {
            out.write(buf, 0, len)
        }
        out.flush()
    }

    internal fun copyFileByStream(`in`: File?, out: File?) {
        // The nested use blocks close the output stream before the input stream, even when copying
        // throws.
        FileInputStream(`in`).use { fis -> FileOutputStream(out).use { fos -> copyStream(fis, fos) } }
    }

    /**
     * byteArray 写入文件中
     */
    internal fun writeBytesQuietly(bytes: ByteArray?, file: File?) {
        // A null file is ignored, and a file that cannot be opened is reported only by printing
        // the stack trace. After the write, the stream is flushed and closed in finally.
        if (file == null) return
        val bufferedOutputStream: BufferedOutputStream
        try {
            bufferedOutputStream = BufferedOutputStream(FileOutputStream(file))
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return
        }

        try {
            bufferedOutputStream.write(bytes)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } finally {
            bufferedOutputStream.flush()
            bufferedOutputStream.close()
        }
    }

    /**
     * A filter that decides whether an entry with the given name is accepted.
     */
    interface EntryFilter {
        fun accept(entryName: String?): Boolean
    }


    /**
     * Moves [source] to [dest]. If renaming fails, the directory is copied and the original deleted.
     *
     * @throws IOException if the original directory still exists after the copy.
     */
    fun moveDirectory(source: File, dest: File) {
        // When renameTo returns false, the tree is copied and the source deleted. A source that
        // still exists turns into an IOException, and IOExceptions from deleteDirectory propagate
        // as well.
        if (!source.renameTo(dest)) {
            copyRecursive(source, dest)
            deleteDirectory(source)
            if (source.exists()) {
                throw IOException("Failed to delete original directory '$source' after copy to '$dest'")
            }
        }
    }

    @JvmOverloads
    internal fun writeBytes(
        array: ByteArray, path: String, append: Boolean = false
    ) {
        // Converts the path to a File and delegates to the File overload.
        writeBytes(array, File(path), append)
    }

    /**
     * 返回存储的数据是否存在
     */
    internal fun fileExists(fileName: String): Boolean {
        // An empty name returns false without touching the file system.
        return if (TextUtils.isEmpty(fileName)) {
            false
        } else File(fileName).exists()
    }

    /**
     * 替换数据：删除 dest 后把 source 重命名为 dest
     */
    internal fun replaceDirectory(dest: File, source: File): Boolean {
        // Deletion errors are ignored, and the returned value reflects only source.renameTo(dest).
        if (dest.exists()) {
            try {
                deleteDirectory(dest)
            } catch (e: IOException) {
            }
        }
        return source.renameTo(dest)
    }


    @JvmOverloads
    internal fun writeBytes(array: ByteArray, file: File, append: Boolean = false) {
        // Failures while opening or writing propagate. closeQuietly then runs in finally, and an
        // error from its close is ignored.
        var stream: OutputStream? = null
        try {
            stream = openOutputStream(file, append)
            writeBytesTo(array, stream)
            // Flushed here, so an IOException from the last buffered write reaches the caller.
            stream.flush()
        } finally {
            closeQuietly(stream)
        }
    }


    @JvmOverloads
    internal fun openOutputStream(file: File, append: Boolean = false): OutputStream {
        // An existing target must be a writable non-directory. For a new file, mkdirs also returns
        // false when the parent already exists, so isDirectory tells that case apart from a real
        // failure.
        if (file.exists()) {
            if (file.isDirectory) {
                throw IOException("File '$file' exists but is a directory")
            }
            if (!file.canWrite()) {
                throw IOException("File '$file' cannot be written to")
            }
        } else {
            val parent = file.parentFile
            if (parent != null) {
                if (!parent.mkdirs() && !parent.isDirectory) {
                    throw IOException("Directory '$parent' could not be created")
                }
            }
        }
        // With append false an existing file is truncated; because of the buffered wrapper, bytes
        // reach the file only on flush or close.
        return BufferedOutputStream(FileOutputStream(file, append))
    }


    internal fun writeBytesTo(array: ByteArray?, to: OutputStream?) {
        // A null stream fails with NullPointerException before any write.
        if (to == null) {
            throw NullPointerException()
        }
        to.write(array)
    }

}
