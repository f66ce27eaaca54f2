/*
 * get and put are synchronized on the object, so a read, a write and the trim that follows each
 * write never interleave. Reads refresh both files' modification times, and trim evicts by that
 * time, oldest first.
 */
package com.didi.onehybrid.business.function.cache.resourceintercept

import com.peltelin.driver.app.HHDriverApplication
import db.MutableResponse
import db.Response
import fusion.ENTRY_BODY
import fusion.ENTRY_METADATA
import fusion.HYBRID_DIR
import fusion.MAX_DIR_LEN_M
import org.json.JSONObject
import java.io.File
import java.security.MessageDigest

/**
 * The disk cache of page resources, under cacheDir/[HYBRID_DIR]: per key (its MD5) a metadata
 * file (status, reason, mime type, encoding, headers as JSON) and a body file. Only responses
 * with a body are kept; past [MAX_DIR_LEN_M] MB the entries read or written longest ago go first.
 */
object DiskLruCacheManager {

    private fun dir() = File(HHDriverApplication.getInstance().cacheDir, HYBRID_DIR)

    private fun file(key: String, entry: Int): File {
        // Hashing gives any key a fixed-length file name; %02x renders each signed byte as two hex
        // digits.
        val md5 = MessageDigest.getInstance("MD5").digest(key.toByteArray())
        return File(dir(), md5.joinToString("") { "%02x".format(it) } + "." + entry)
    }

    @Synchronized
    fun get(key: String): Response? {
        val meta = file(key, ENTRY_METADATA)
        val body = file(key, ENTRY_BODY)
        if (!meta.isFile || !body.isFile) return null
        return runCatching {
            val json = JSONObject(meta.readText())
            val headers = HashMap<String, String>()
            json.optJSONObject("headers")?.let { h -> h.keys().forEach { headers[it] = h.getString(it) } }
            val now = System.currentTimeMillis()
            // Refreshing both times makes this entry the newest one for trim.
            meta.setLastModified(now)
            body.setLastModified(now)
            MutableResponse().apply {
                setStatus(json.optInt("status"), json.optString("reason"))
                // A null mime type or encoding is never stored, because JSONObject.put drops null
                // values; optString then reads an empty string, which is turned back into null
                // here.
                setMimeType(json.optString("mime").ifEmpty { null })
                setEncoding(json.optString("encoding").ifEmpty { null })
                setHeaders(headers)
                setBody(body.readBytes())
            }
        }.getOrNull()
    }

    @Synchronized
    fun put(key: String, response: Response) {
        val bytes = response.body ?: return
        runCatching {
            dir().mkdirs()
            val json = JSONObject()
                .put("status", response.getStatusCode())
                .put("reason", response.getReasonPhrase())
                .put("mime", response.getMimeType())
                .put("encoding", response.getEncoding())
                .put("headers", JSONObject(response.getResponseHeaders() ?: emptyMap<String, String>()))
            // The body is written first and the metadata last: if writing stops between them, the
            // body has no metadata and get treats the entry as absent.
            file(key, ENTRY_BODY).writeBytes(bytes)
            file(key, ENTRY_METADATA).writeText(json.toString())
            trim()
        }
    }

    private fun trim() {
        val files = dir().listFiles()?.sortedBy { it.lastModified() } ?: return
        var size = files.sumOf { it.length() }
        for (f in files) {
            // MAX_DIR_LEN_M is scaled to bytes; the Long literals keep the product from
            // overflowing Int.
            if (size <= MAX_DIR_LEN_M * 1024L * 1024L) break
            // an entry's metadata and body go together
            for (entry in listOf(ENTRY_METADATA, ENTRY_BODY)) {
                // The pair is rebuilt from f's base name, so metadata and body go together; when
                // the loop later reaches an already deleted file, its length reads 0 and nothing
                // changes.
                val part = File(f.parentFile, f.nameWithoutExtension + "." + entry)
                size -= part.length()
                part.delete()
            }
        }
    }
}
