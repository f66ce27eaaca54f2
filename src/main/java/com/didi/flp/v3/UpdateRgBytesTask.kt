/*
 * Runnable that passes a byte buffer and its full length to native code.
 */
package com.didi.flp.v3

import com.didi.flp.v3.jni.JniUtils

class UpdateRgBytesTask(private val bytes: ByteArray) : Runnable {
    override fun run() {
        JniUtils.updateRgBytes(bytes, bytes.size)
    }
}
