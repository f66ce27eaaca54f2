/*
 * Builds message view holders, may return null, and reports message counts back through
 * Callback.onMsgCount.
 */
package com.didi.sdk.business.core.msg.api.config

import android.view.ViewGroup

import model.MsgCount

interface MsgViewHolderFactory {

    fun createViewHolder(parent: ViewGroup, viewType: Int, callBack: Callback): MsgViewHolder?

    interface Callback {
        fun onMsgCount(msgCount: MsgCount)
    }

}
