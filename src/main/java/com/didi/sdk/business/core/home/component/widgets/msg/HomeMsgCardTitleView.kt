/*
 * Stacks two single-line, end-ellipsized text views in a LinearLayout, with the title drawn
 * fake-bold. setTitleText fills both and hides the sub-title when it is empty. setMaxEms stores
 * width caps, and applyEms reapplies them after every text change because the title's cap depends
 * on whether the sub-title is visible.
 */
package com.didi.sdk.business.core.home.component.widgets.msg

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.tools.widgets.KfTextView

/**
 * The card's title line: the title and, when given, its sub-title, each on one line.
 */
class HomeMsgCardTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * Properties initialize in order, so the title view is added before the sub-title.
     */
    val titleText: TextView = line(true)
    val subTitleText: TextView = line(false)
    /**
     * Stays 0 until setMaxEms is called. While titleEms is not positive, applyEms leaves both
     * views unchanged.
     */
    private var titleEms = 0
    private var subTitleEms = 0
    private var singleTitleEms = 0

    private fun line(bold: Boolean) = KfTextView(context).apply {
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.END
        if (bold) paint.isFakeBoldText = true
        addView(this)
    }

    fun setTitleText(title: String?, subTitle: String?) {
        titleText.text = title
        subTitleText.text = subTitle
        subTitleText.visibility = if (subTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Must run after the visibility is set, because applyEms reads it.
        applyEms()
    }

    fun setMaxEms(ems: Int) = setMaxEms(ems, ems, ems)

    /**
     * Widest title next to a sub-title, widest sub-title, widest title alone.
     */
    fun setMaxEms(titleEms: Int, subTitleEms: Int, singleTitleEms: Int) {
        this.titleEms = titleEms
        this.subTitleEms = subTitleEms
        this.singleTitleEms = singleTitleEms
        applyEms()
    }

    private fun applyEms() {
        if (titleEms <= 0) return
        // For example, after setMaxEms(6, 8, 10) the title is capped at 6 ems beside a sub-title
        // and at 10 ems alone. The sub-title is always capped at 8.
        titleText.maxEms = if (subTitleText.visibility == View.VISIBLE) titleEms else singleTitleEms
        subTitleText.maxEms = subTitleEms
    }
}
