package com.didi.sdk.foundation.qrscan

import android.net.Uri
import com.didi.sdk.business.api.SchemeRouter
import com.didi.sdk.foundation.qrscan.camera3.preview.Preview

/**
 * Reads the text of a scanned code and tells the screen the outcome: 2 parsed, 1 not parsed.
 */
class QrParseUtil(private val preview: Preview) {

    /**
     * A link or app scheme (scheme://host...) is opened through SchemeRouter: 2. Anything else, or
     * a link nothing opens: 1, and scanning goes on after a short pause.
     *
     * @param source 0 for a code read by the camera
     */
    fun parseResult(activity: CaptureExtendActivity, text: String, source: Int) {
        val uri = Uri.parse(text)
        if (!uri.scheme.isNullOrEmpty() && !uri.host.isNullOrEmpty()
            && SchemeRouter.getInstance().open(activity, text)
        ) {
            activity.handleParseResult(RESULT_PARSED)
            return
        }
        activity.handleParseResult(RESULT_NOT_PARSED)
        preview.setDisplayState(Preview.STATE_SCANNING)
        activity.restartPreviewAfterDelay(RESTART_DELAY_MS)
    }

    companion object {
        const val RESULT_NOT_PARSED = 1
        const val RESULT_PARSED = 2
        private const val RESTART_DELAY_MS = 1500L
    }
}
