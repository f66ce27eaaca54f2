/*
 * Decodes barcodes with zxing on a dedicated looper thread. The constructor sets the reader's
 * hints once; after start, callers get the handler through getHandler, which blocks until run has
 * created it, and post frame or image messages to it. Messages are decoded one by one and each
 * outcome is posted back to the activity's handler. getHandler must only be called after start, or
 * it waits forever.
 */
package com.didi.sdk.foundation.qrscan.extend

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.didi.sdk.foundation.qrscan.CaptureExtendActivity
import com.didi.sdk.foundation.qrscan.R
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.LuminanceSource
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import java.util.EnumMap
import java.util.concurrent.CountDownLatch

/**
 * Decodes on its own thread: `decode` (a preview frame: obj the NV21 bytes, arg1 width, arg2
 * height) and `decode_image` (obj the Uri of a picture). Each answer goes to the activity's
 * handler: `decode_succeeded` with the zxing Result, or `decode_failed`. `quit` ends the thread.
 */
class DecodeThread(
    private val activity: CaptureExtendActivity,
    decodeFormats: Collection<BarcodeFormat>?,
    baseHints: Map<DecodeHintType, *>?,
    characterSet: String?
) : Thread("QrDecodeThread") {

    private val reader = MultiFormatReader()
    /**
     * Counted down once the handler exists, so getHandler never reads the lateinit field too
     * early.
     */
    private val ready = CountDownLatch(1)
    private lateinit var handler: Handler

    init {
        val hints = EnumMap<DecodeHintType, Any?>(DecodeHintType::class.java)
        // Copied into a new map so the caller's hints stay untouched; the formats and character
        // set below replace any given under the same keys.
        baseHints?.let { hints.putAll(it) }
        if (!decodeFormats.isNullOrEmpty()) {
            // An empty or null format list is not set, so the reader keeps its default formats.
            hints[DecodeHintType.POSSIBLE_FORMATS] = decodeFormats
        }
        if (characterSet != null) {
            hints[DecodeHintType.CHARACTER_SET] = characterSet
        }
        reader.setHints(hints)
    }

    /** Waits until the thread's looper runs. */
    fun getHandler(): Handler {
        ready.await()
        return handler
    }

    override fun run() {
        Looper.prepare()
        // Bound to this thread's looper, so every message is handled here in the order posted.
        handler = object : Handler(Looper.myLooper()!!) {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    R.id.decode -> {
                        val data = msg.obj as? ByteArray
                        // The crop is the whole frame, from (0,0) at arg1 by arg2, not mirrored;
                        // an obj that is not a byte array is reported as a failure.
                        report(data?.let { decode(PlanarYUVLuminanceSource(it, msg.arg1, msg.arg2, 0, 0, msg.arg1, msg.arg2, false)) })
                    }
                    R.id.decode_image -> report(decodeImage(msg.obj as Uri))
                    // Quitting ends the loop, so run returns and the thread ends; messages still
                    // queued are discarded.
                    R.id.quit -> Looper.myLooper()?.quit()
                }
            }
        }
        ready.countDown()
        Looper.loop()
    }

    private fun decodeImage(uri: Uri): Result? {
        val bitmap: Bitmap = try {
            // A failed open, a null stream or a picture BitmapFactory cannot decode all give null,
            // reported as a failure.
            activity.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            null
        } ?: return null
        // One ARGB int per pixel, row by row with stride equal to the width; e.g. 1000 by 800
        // pixels needs 800,000 ints.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return decode(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))
    }

    private fun decode(source: LuminanceSource): Result? =
        try {
            // HybridBinarizer turns luminance into black and white; decodeWithState uses the hints
            // set in the constructor.
            reader.decodeWithState(BinaryBitmap(HybridBinarizer(source)))
        } catch (e: ReaderException) {
            null
        } finally {
            // Reset after every attempt, success or not, so no state carries into the next decode.
            reader.reset()
        }

    private fun report(result: Result?) {
        // With no activity handler the result is dropped.
        val target = activity.getHandler() ?: return
        if (result != null) {
            Message.obtain(target, R.id.decode_succeeded, result).sendToTarget()
        } else {
            Message.obtain(target, R.id.decode_failed).sendToTarget()
        }
    }
}
