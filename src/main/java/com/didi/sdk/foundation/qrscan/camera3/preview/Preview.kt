package com.didi.sdk.foundation.qrscan.camera3.preview

import android.content.res.Configuration
import android.hardware.Camera
import android.os.Handler
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.foundation.qrscan.camera3.MyApplicationInterface

/**
 * The back camera's preview (android.hardware.Camera), shown by a SurfaceView added to the
 * container. Frames are handed on one at a time, each when asked by requestPreviewFrame.
 */
@Suppress("DEPRECATION")
class Preview(
    private val applicationInterface: MyApplicationInterface,
    container: ViewGroup
) : SurfaceHolder.Callback, Camera.PreviewCallback {

    private val surfaceView = SurfaceView(applicationInterface.context)
    private var surfaceReady = false
    private var frameHandler: Handler? = null
    private var frameWhat = 0

    /** The open camera, null while paused or when none opens. */
    var camera: Camera? = null
        private set

    val isTorchOn: Boolean
        get() = applicationInterface.isTorchOn

    init {
        surfaceView.holder.addCallback(this)
        container.addView(
            surfaceView, 0,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    /** Opens the camera and starts the preview; the torch is set as kept. */
    fun start() {
        if (camera != null) {
            return
        }
        val cam = try {
            Camera.open(0)
        } catch (e: RuntimeException) {
            ApiLogger.getInstance().warn(TAG, "cannot open the camera", e)
            null
        } ?: return
        camera = cam
        cam.setDisplayOrientation(displayOrientation())
        if (surfaceReady) {
            cam.setPreviewDisplay(surfaceView.holder)
        }
        cam.startPreview()
        if (isTorchOn) {
            setFlashMode(Camera.Parameters.FLASH_MODE_TORCH)
        }
    }

    /** Stops the preview and releases the camera; a pending frame request is dropped. */
    fun pause() {
        val cam = camera ?: return
        camera = null
        frameHandler = null
        cam.setOneShotPreviewCallback(null)
        cam.stopPreview()
        cam.release()
    }

    fun stop() {
        pause()
        surfaceView.holder.removeCallback(this)
    }

    fun toggleTorch() {
        applicationInterface.isTorchOn = !applicationInterface.isTorchOn
        setFlashMode(if (isTorchOn) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF)
    }

    /** Sets the flash mode when the camera supports it. */
    fun setFlashMode(mode: String) {
        val cam = camera ?: return
        val parameters = cam.parameters
        if (parameters.supportedFlashModes?.contains(mode) == true) {
            parameters.flashMode = mode
            cam.parameters = parameters
        }
    }

    fun onConfigurationChanged() {
        camera?.setDisplayOrientation(displayOrientation())
    }

    /** STATE_SCANNING, or STATE_RESULT while a decoded result is handled; nothing reads it back. */
    fun setDisplayState(state: Int) {
    }

    /**
     * The next frame goes to the handler as a message `what`: obj the NV21 bytes, arg1 and arg2
     * the frame's width and height. Nothing is sent while no camera is open.
     */
    fun requestPreviewFrame(handler: Handler, what: Int) {
        val cam = camera ?: return
        frameHandler = handler
        frameWhat = what
        cam.setOneShotPreviewCallback(this)
    }

    /** No result points are drawn over this preview. */
    fun drawResultPoints() {
    }

    override fun onPreviewFrame(data: ByteArray?, cam: Camera) {
        val handler = frameHandler ?: return
        frameHandler = null
        val size = cam.parameters.previewSize
        handler.obtainMessage(frameWhat, size.width, size.height, data).sendToTarget()
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        surfaceReady = true
        camera?.let {
            it.stopPreview()
            it.setPreviewDisplay(holder)
            it.startPreview()
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        surfaceReady = false
    }

    private fun displayOrientation(): Int =
        if (applicationInterface.context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 0 else 90

    companion object {
        const val STATE_RESULT = 0
        const val STATE_SCANNING = 1
        private const val TAG = "Preview"
    }
}
