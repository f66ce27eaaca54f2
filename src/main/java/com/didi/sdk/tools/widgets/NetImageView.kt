package com.didi.sdk.tools.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import l7.GlideWrapper

/**
 * An image view that loads its picture from a url.
 */
open class NetImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ImageView(context, attrs) {

    /**
     * Loads through GlideWrapper in the view's context, as a row is bound before it is attached.
     */
    fun load(url: String?) {
        GlideWrapper.with(context).load(url).into(this)
    }
}
