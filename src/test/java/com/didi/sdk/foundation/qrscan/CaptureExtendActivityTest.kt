/*
 * Runs the QR capture screen under Robolectric and passes synthetic camera frames to the shadow
 * camera's preview callback until the screen finishes. open sets the qr_type and scan_msg extras
 * and, unless told otherwise, grants read access to external storage before setup. frame draws a
 * QR code into an NV21 buffer, and feed offers that frame again and again while idling the main
 * looper. The tests cover type 0 returning a link, type 1 handing text to a registered listener,
 * and a denied permission.
 */
package com.didi.sdk.foundation.qrscan

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import com.didi.sdk.business.api.ObjectHolder
import com.didi.sdk.business.api.QrListeners
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import o70.AppTracking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class CaptureExtendActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val link = "https://h5.example/pile?id=A12"

    @Before
    fun setUp() {
        // AppTracking is reached statically, so its state is reset before each test.
        AppTracking.reset()
    }

    private fun open(qrType: Int, granted: Boolean = true): ActivityController<CaptureExtendActivity> {
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val intent = Intent(app, CaptureExtendActivity::class.java).putExtra("qr_type", qrType).putExtra("scan_msg", "扫码充电")
        return Robolectric.buildActivity(CaptureExtendActivity::class.java, intent).setup()
    }

    /** An NV21 preview frame: the QR of the text in its left square, white elsewhere. */
    private fun frame(text: String?): ByteArray {
        val w = 640
        val h = 480
        val matrix = text?.let { QRCodeWriter().encode(it, BarcodeFormat.QR_CODE, h, h) }
        // 640 x 480 gives 307200 luminance bytes plus half as many again for chroma, 460800 in
        // all; 128 is neutral chroma.
        val data = ByteArray(w * h * 3 / 2) { 128.toByte() }
        for (y in 0 until h) for (x in 0 until w) {
            // Only the luminance plane is drawn: a 480 x 480 QR in the left square with its
            // modules at 0, and everything else at 255.
            data[y * w + x] = if (matrix != null && x < h && matrix[x, y]) 0 else 255.toByte()
        }
        return data
    }

    /** Hands the camera's preview callback the frame until the screen finishes (10 s at most). */
    private fun feed(activity: CaptureExtendActivity, data: ByteArray) {
        val camera = shadowOf(activity.getPreview().camera)
        val end = System.currentTimeMillis() + 10000
        while (!activity.isFinishing && System.currentTimeMillis() < end) {
            // The frame is offered repeatedly because the screen takes a frame only after it has
            // asked for the next one.
            camera.invokePreviewCallback(data)
            Thread.sleep(20)
            // Idling the main looper lets posted results and finish() run before isFinishing is
            // checked again.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun aBlankFrameAsksTheNextAndALinkFinishesWithCodeZero() {
        val activity = open(0).get()
        assertEquals("扫码充电", activity.findViewById<TextView>(R.id.mMsgTextView).text.toString())
        val light = activity.findViewById<ImageView>(R.id.mScannerLight)
        light.performClick()
        // Each click switches the torch icon: on after the first click, off again after the
        // second.
        assertEquals(R.drawable.ic_light_on, shadowOf(light.drawable).createdFromResId)
        light.performClick()
        assertEquals(R.drawable.ic_light_off, shadowOf(light.drawable).createdFromResId)

        // the blank frame takes the one frame asked; only its failure asks the next
        activity.getPreview().camera!!.let { shadowOf(it).invokePreviewCallback(frame(null)) }
        // feed stops as soon as the link is decoded and the screen finishes.
        feed(activity, frame(link))

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent
        // The result is code 0 with no EXTRA_RESULT: for type 0 the link is opened as a new
        // activity's data instead of being returned.
        assertEquals(0, result.getIntExtra(CaptureExtendActivity.EXTRA_ERROR, -1))
        assertNull(result.getStringExtra(CaptureExtendActivity.EXTRA_RESULT))
        assertEquals(link, shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun typeOneHandsTheTextToTheListenerAndDestroyReleasesIt() {
        val heard = mutableListOf<String>()
        ObjectHolder.put("QR_LISTENER_KEY", QrListeners.ScanListener { heard += it })
        val controller = open(1)
        val activity = controller.get()
        // The camera is held before destroy so that its release can still be checked afterwards.
        val camera = activity.getPreview().camera!!
        feed(activity, frame("order:42"))

        assertEquals(listOf("order:42"), heard)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Type 1 reports the text only through the listener; the result intent carries no extras.
        assertNull(shadowOf(activity).resultIntent.extras)
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        // Destroying the screen removes the listener from ObjectHolder.
        assertNull(ObjectHolder.get<Any>("QR_LISTENER_KEY"))
        assertTrue(shadowOf(camera).isReleased)
    }

    @Test
    fun deniedStorageClosesTheScreen() {
        val activity = open(0, granted = false).get()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_EXTERNAL_STORAGE), request.requestedPermissions.toList())
        // The denial goes straight to the callback, with the request's own code and permissions.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(activity.isFinishing)
    }
}
