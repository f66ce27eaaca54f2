/*
 * Runs a camera QR-scanning screen in which preview frames go to a background DecodeThread and
 * decode outcomes come back as messages to MainActivityHandler on the main thread. The handler
 * keeps a small state machine so that only one result is acted on per restart of the preview.
 * Launch extras set the prompt text, the charge URL and the scan type. Type 1 hands the decoded
 * text to a listener stored in ObjectHolder and finishes; any other type strips the text and
 * passes it to QrParseUtil, which reports back through handleParseResult. Gallery images take the
 * same route by sending their Uri to the decode thread.
 */
package com.didi.sdk.foundation.qrscan

import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.hardware.Camera.Parameters
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.renderscript.RenderScript
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.widget.AppCompatImageView

import com.didi.sdk.business.api.QrLogger
import com.didi.sdk.business.api.QrPermissionHelper
import com.didi.sdk.business.api.QrPermissions
import com.didi.sdk.business.api.ObjectHolder
import com.didi.sdk.business.api.QrListeners
import com.didi.sdk.business.core.broadorder.filter.api.OrderFilteringPolicy
import com.didi.sdk.business.core.broadorder.filter.api.OrderFilter
import com.didi.sdk.business.view.BaseRawActivity
import com.didi.sdk.foundation.qrscan.camera3.MyApplicationInterface
import com.didi.sdk.foundation.qrscan.camera3.preview.Preview
import com.didi.sdk.foundation.qrscan.extend.DecodeThread
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.widgets.KfTextView
import com.google.zxing.BarcodeFormat
import com.google.zxing.DecodeHintType
import com.google.zxing.Result

/**
 * This activity opens the camera and does the actual scanning on a background
 * thread.
 * <br>
 * support extend cases:
 * <ol>
 * <li>0. scan qrcode by ours camera</li>
 * <li>1. scan qrcode by ours camera, extend case</li>
 * </ol>
 */
@OrderFilter(policy = OrderFilteringPolicy.DISCARD)
open class CaptureExtendActivity : BaseRawActivity(), DialogInterface.OnDismissListener, View.OnClickListener {

    private var mChargeUrl: String? = null
    private lateinit var mMsgTextView: KfTextView
    private lateinit var mScannerLight: AppCompatImageView
    private lateinit var mIvQrScanBack: AppCompatImageView

    /**
     * Must be assigned in onCreate before MainActivityHandler is built, because the handler's init
     * reads this lateinit field and would throw if it were unset.
     */
    private lateinit var mPreview: Preview
    /**
     * Created only once, in onCreate; the null check keeps an existing handler and its running
     * DecodeThread if onCreate runs again on this instance.
     */
    private var mMainActivityHandler: MainActivityHandler? = null
    // qr scan type, 1 passes the scanned text to the registered listener
    private var mQrType = 0

    private lateinit var mApplicationInterface: MyApplicationInterface

    /**
     * Lazy so that QrParseUtil is built only on first use, after onCreate has assigned mPreview.
     */
    private val mQrParseUtil: QrParseUtil by lazy {
        QrParseUtil(mPreview)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.driver_sdk_activity_scanqr_extend)
        mApplicationInterface = MyApplicationInterface(this, savedInstanceState)
        setBrightnessForCamera()
        val preview: ViewGroup = this.findViewById(R.id.preview)
        mPreview = Preview(mApplicationInterface, preview)

        mMsgTextView = findViewById(R.id.mMsgTextView)
        mScannerLight = findViewById(R.id.mScannerLight)
        mIvQrScanBack = findViewById(R.id.mIvQrScanBack)

        mQrType = intent.getIntExtra("qr_type", 0)

        // Only the TRY_HARDER hint is passed, with a null value, and no explicit formats or
        // charset, so the decode thread gets null for those two arguments.
        if (null == mMainActivityHandler) {
            val hints: MutableMap<DecodeHintType, String?> = hashMapOf(
                    DecodeHintType.TRY_HARDER to null
            )
            mMainActivityHandler = MainActivityHandler(this, null, hints, null, mQrType)
        }

        val msg = intent.getStringExtra("scan_msg")
        if (!TextUtil.isEmpty(msg)) {
            mMsgTextView.text = msg
        }

        // An absent or empty extra falls back to INPUT_QR_URL.
        mChargeUrl = intent.getStringExtra("scan_charge_url")
        if (TextUtil.isEmpty(mChargeUrl)) {
            mChargeUrl = INPUT_QR_URL
        }

        mScannerLight.setOnClickListener(this)
        mIvQrScanBack.setOnClickListener(this)

        // Only storage permission is requested here; if it is denied, onBackPressed leaves the
        // screen.
        requestStoragePermission()
    }

    /**
     * The preview is stopped and the interface released before the handler's quit is queued, so no
     * new frames are requested while the decode thread shuts down. The listener key is cleared so
     * a type-1 listener is not kept after the screen is gone.
     */
    override fun onDestroy() {
        mPreview.stop()
        mApplicationInterface.release()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RenderScript.releaseAllContexts()
        }

        // This only queues quit; quitSynchronously runs later, when the main looper dispatches the
        // message.
        getHandler()?.sendEmptyMessage(R.id.quit)
        ObjectHolder.remove("QR_LISTENER_KEY")
        super.onDestroy()
    }

    /**
     * Each resume starts the preview and posts restart_preview with no delay. This moves the
     * handler back to PREVIEW and asks for a frame, so decoding resumes after a pause, and the
     * torch icon is resynced with the preview's real state.
     */
    override fun onResume() {
        super.onResume()
        window.decorView.rootView.setBackgroundColor(Color.BLACK)
        mPreview.start()
        restartPreviewAfterDelay(0L)

        if (mPreview.isTorchOn) {
            mScannerLight.setImageResource(R.drawable.ic_light_on)
        } else {
            mScannerLight.setImageResource(R.drawable.ic_light_off)
        }
    }

    override fun onPause() {
        super.onPause()
        mPreview.pause()
    }

    /**
     * select qrcode image from gallery
     */
    private fun selectQRImage() {
        // The result comes back to onActivityResult under REQ_SELECT_PICTURE (1001). If no app can
        // handle the intent, nothing is launched and nothing happens.
        val intentFromGallery = Intent(Intent.ACTION_GET_CONTENT)
        intentFromGallery.type = IMAGE_UNSPECIFIED
        intentFromGallery.addCategory(Intent.CATEGORY_OPENABLE)
        if (intentFromGallery.resolveActivity(packageManager) != null) {
            startActivityForResult(intentFromGallery, REQ_SELECT_PICTURE)
        }
    }

    /**
     * When a dialog is dismissed, scanning restarts through the handler's restart_preview path.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        getHandler()?.sendEmptyMessage(R.id.restart_preview)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only a matching request code, RESULT_OK and a non-null data Uri lead to decoding; a
        // cancelled pick is ignored.
        if (requestCode == REQ_SELECT_PICTURE && resultCode == RESULT_OK && intent != null) {
            val uri = intent.data
            if (uri != null) {
                var message = Message.obtain()
                message.obj = uri
                message.what = R.id.decode_image
                getHandler()?.sendMessage(message)
            }
        }
    }

    override fun onClick(v: View?) {
        // The icon is read from isTorchOn after the toggle, so it shows the state the preview
        // actually ended in.
        if (v == mScannerLight) {
            mPreview.toggleTorch()
            val res = if (mPreview.isTorchOn) {
                R.drawable.ic_light_on
            } else {
                R.drawable.ic_light_off
            }
            mScannerLight.setImageResource(res)
        } else if (v == mIvQrScanBack) {
            onBackPressed()
        }
    }


     /**
      * Sets the flash mode from the current isTorchOn flag and updates the icon to match, without
      * changing the flag.
      */
     fun refreshFlash() {
        val res: Int
        if (mPreview.isTorchOn) {
            mPreview.setFlashMode(Parameters.FLASH_MODE_TORCH)
            res = R.drawable.ic_light_on
        } else {
            mPreview.setFlashMode(Parameters.FLASH_MODE_OFF)
            res = R.drawable.ic_light_off
        }
        mScannerLight.setImageResource(res)
    }

    /**
     * The preview is told about the change before the superclass handles it.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        mPreview.onConfigurationChanged()
        super.onConfigurationChanged(newConfig)
    }

    @JvmOverloads
    fun setBrightnessForCamera(forceMax: Boolean = false) {
        val layout = this.window.attributes
        layout.screenBrightness = if (forceMax) {
            WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
        } else {
            WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        }
        this.runOnUiThread { this.window.attributes = layout }
    }

    override fun onSaveInstanceState(state: Bundle) {
        super.onSaveInstanceState(state)
        mApplicationInterface.onSaveInstanceState(state)
    }

    /**
     * Handler scan result
     *
     * @param rawResult
     */
    private fun handleDecode(rawResult: Result?) {
        // A null result or null text ends here without any action.
        val result: String = rawResult?.text ?: return

        if (!TextUtil.isEmpty(result as CharSequence)) {
            // drop \uFFFF chars from the result
            val subResult = StringBuilder()
            for (i in result.indices) {
                val ch = result[i]
                if (ch.toInt() != UTF_FFFF) {
                    subResult.append(ch)
                }
            }

            mQrParseUtil.parseResult(this, subResult.toString(), 0)
        }
    }

    /**
     * A 2 logs success and finishes with error code 0 and a null result. A 1 only logs, leaving
     * the screen open. Any other value is ignored.
     */
    fun handleParseResult(resultType: Int) {
        when (resultType) {
            2 -> {
                QrLogger.getInstance().info("${tag} - success to parse qr result")
                setQrResult(0, null)
            }

            1 -> {
                QrLogger.getInstance().info("${tag} - fail to parse qr result")
            }
        }
    }

    /**
     * Delivered to MainActivityHandler; if the handler has not been created yet, the call does
     * nothing.
     */
    fun restartPreviewAfterDelay(delayMS: Long) {
        mMainActivityHandler?.sendEmptyMessageDelayed(R.id.restart_preview, delayMS)
    }

    /**
     * if handle qr result success, `resultCode` will be 0
     *
     * @param resultCode error code of the scan, 0 on success
     */
    private fun setQrResult(resultCode: Int, result: String?) {
        // The activity result is always RESULT_OK. Callers tell success from failure by the
        // EXTRA_ERROR value, then the screen finishes.
        val intent = Intent()
        intent.putExtra(EXTRA_RESULT, result)
        intent.putExtra(EXTRA_ERROR, resultCode)
        setResult(RESULT_OK, intent)
        finish()
    }

    open fun getPreview(): Preview {
        return mPreview
    }

    fun getHandler(): Handler? {
        return mMainActivityHandler
    }

    /**
     * Runs on the main thread and owns the DecodeThread, which it starts in init. Frame requests
     * go to that thread's handler with R.id.decode, and its outcomes come back here.
     */
    private class MainActivityHandler(
            private val mActivity: CaptureExtendActivity,
            decodeFormats: Collection<BarcodeFormat>?,
            baseHints: Map<DecodeHintType, *>?, characterSet: String?,
            private val qrType: Int = 0
    ) : Handler() {
        private val mPreview: Preview?
        private val mDecodeThread: DecodeThread

        /**
         * Starts at SUCCESS. restart_preview moves it to PREVIEW and requests a frame. The first
         * decode_succeeded moves it back to SUCCESS, so any later successes are ignored until the
         * next restart. decode_pause and quit set DONE, which stops the retry loop until
         * restart_preview is received again.
         */
        private var mState: State

        init {
            mPreview = mActivity.mPreview
            mDecodeThread = DecodeThread(mActivity, decodeFormats, baseHints, characterSet)
            mDecodeThread.start()
            mState = State.SUCCESS
        }

        override fun handleMessage(message: Message) {
            when (message.what) {
                R.id.restart_preview -> {
                    mState = State.SUCCESS
                    restartPreviewAndDecode()
                }
                R.id.decode_succeeded -> {
                    // Results that arrive outside PREVIEW, for example after a pause or quit, are
                    // dropped.
                    if (mState == State.PREVIEW) {
                        mState = State.SUCCESS
                        mPreview?.setDisplayState(0)
                        when (qrType) {
                            1 -> {
                                val result: QrListeners.ScanListener = ObjectHolder.get("QR_LISTENER_KEY")
                                // If message.obj is not a zxing Result, the listener receives an
                                // empty string.
                                result.onScanned((message.obj as? com.google.zxing.Result)?.text
                                        ?: "")
                                val intent = Intent()
                                mActivity.setResult(RESULT_OK, intent)
                                mActivity.finish()
                            }
                            0 -> {
                                mActivity.handleDecode(message.obj as com.google.zxing.Result)
                            }
                            else -> {
                                mActivity.handleDecode(message.obj as com.google.zxing.Result)
                            }
                        }
                    }
                }
                R.id.decode_failed -> {
                    // We're decoding as fast as possible, so when one decode fails, start another.
                    if (mState == State.PREVIEW) {
                        // Each failure immediately requests the next frame, which keeps decode
                        // attempts running back to back while in PREVIEW.
                        mPreview?.requestPreviewFrame(mDecodeThread.getHandler(), R.id.decode)
                    }

                }

                R.id.return_scan_result -> {
                    // message.obj must be an Intent, or the cast throws.
                    mActivity.setResult(RESULT_OK, message.obj as Intent)
                    mActivity.finish()
                }

                R.id.decode_image -> {
                    //got qrcode image selected by user
                    val fromThreadHandler = mDecodeThread.getHandler()
                    // A new Message is built because the message being dispatched is still in use
                    // by the looper and cannot be sent again; only its Uri is copied.
                    val sendTarget = Message.obtain(fromThreadHandler, R.id.decode_image)
                    sendTarget.obj = message.obj
                    fromThreadHandler.sendMessage(sendTarget)
                }

                R.id.decode_points -> {
                    if (mState == State.PREVIEW) {
                        try {
                            // Exceptions from drawing result points are swallowed so that scanning
                            // continues.
                            mPreview?.drawResultPoints()
                        } catch (e: Exception) {

                        }
                    }
                }
                R.id.decode_pause -> {
                    mState = State.DONE
                }
                R.id.quit -> {
                    quitSynchronously()
                }
            }
        }

        /**
         * Setting DONE first makes any late decode results be ignored. The join waits at most
         * QUIT_WAIT_TIME (500 ms) for the decode thread to stop, and an interrupt just ends the
         * wait early.
         */
        fun quitSynchronously() {
            mState = State.DONE
            Message.obtain(mDecodeThread.getHandler(), R.id.quit).sendToTarget()
            try {
                mDecodeThread.join(QUIT_WAIT_TIME)
            } catch (e: InterruptedException) {
                // continue
            }

            // Be absolutely sure we don't send any queued up messages
            removeMessages(R.id.decode_succeeded)
            removeMessages(R.id.decode_failed)
        }

        private fun restartPreviewAndDecode() {
            // This does nothing unless the state is SUCCESS, so a second restart while already in
            // PREVIEW does not request a duplicate frame.
            if (mState == State.SUCCESS) {
                mState = State.PREVIEW
                mPreview?.requestPreviewFrame(mDecodeThread.getHandler(), R.id.decode)
            }
        }

        private enum class State {
            PREVIEW,
            SUCCESS,
            DONE
        }

        companion object {
            private const val QUIT_WAIT_TIME = 500L
        }
    }

    /**
     * A denial leaves the screen through onBackPressed; a grant needs no further action here.
     */
    fun requestCameraPermission() {
        val permissionHandler = QrPermissionHelper.getInstance()
        val permission = permissionHandler.getCameraGroup().getPermission()
        permissionHandler.requestPermission(permission, object : QrPermissions.ResultCallback {
            override fun onGranted(permission: QrPermissions.Permission) {

            }

            override fun onDenied(permission: QrPermissions.Permission) {
                onBackPressed()
            }
        })
    }

    fun requestStoragePermission() {
        val permissionHandler = QrPermissionHelper.getInstance()
        val permission = permissionHandler.getStorageGroup().getPermission()
        permissionHandler.requestPermission(permission, object : QrPermissions.ResultCallback {
            override fun onGranted(permission: QrPermissions.Permission) {

            }

            override fun onDenied(permission: QrPermissions.Permission) {
                onBackPressed()
            }
        })
    }

    /**
     * if expend case (extra data) to determine UI effects or logical differences,
     * then override this function
     *
     * @return true if need showing galery button and it's default implementation
     */
    protected open fun needGalleryButton(): Boolean {
        return true
    }

    companion object {
        /**
         * EXTRA_ERROR carries the int passed to setQrResult, and EXTRA_RESULT carries its string,
         * which may be null.
         */
        const val EXTRA_ERROR = "intent_qr_result_code"
        const val EXTRA_RESULT = "intent_qr_result"

        private const val UTF_FFFF = 65535
        private const val INPUT_QR_URL = "https://charge.example/web-app/handelInput.html"
        private const val IMAGE_UNSPECIFIED = "image/*"
        private const val REQ_SELECT_PICTURE = 1001
        const val NORMAL_TYPE = 1
    }
}
