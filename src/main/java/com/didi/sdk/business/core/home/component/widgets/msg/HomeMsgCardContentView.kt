package com.didi.sdk.business.core.home.component.widgets.msg

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import com.didi.sdk.tools.widgets.KfTextView

/**
 * The card's content: the text, then the sub-text on the next line; two lines at most unless
 * the line count adjusts to the text.
 */
class HomeMsgCardContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    KfTextView(context, attrs) {

    init {
        maxLines = DEFAULT_MAX_LINES
        ellipsize = TextUtils.TruncateAt.END
    }

    /** 1: as many lines as the text needs. */
    fun setTextLineAutoAdjust(autoAdjust: Int) {
        maxLines = if (autoAdjust == 1) Int.MAX_VALUE else DEFAULT_MAX_LINES
    }

    fun setContentText(text: String?, subText: String?) {
        this.text = listOf(text, subText).filterNot { it.isNullOrEmpty() }.joinToString("\n")
    }

    private companion object {
        const val DEFAULT_MAX_LINES = 2
    }
}
