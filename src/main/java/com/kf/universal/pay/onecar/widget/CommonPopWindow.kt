/*
 * Base for tip popups anchored below a view, where subclasses supply the layout, outside-touch
 * rule, text formatting and offsets. The layout is inflated once, and that same view backs every
 * PopupWindow this class creates. showPopup reuses a popup only while it is showing; otherwise it
 * builds a new one and stores it for the hide and dismiss calls. setTipText needs the layout to
 * contain pay_tips_text.
 */
package com.kf.universal.pay.onecar.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.kf.universal.pay.onecar.R

/**
 *  1、弹出window的通用布局
 *  2、保留弹出window的介绍信息接口
 */
abstract class CommonPopWindow(
    val context: Context,
) {

    /**
     * Inflated during base construction, before subclass properties are initialised, so
     * getLayoutId must not read subclass state.
     */
    @SuppressLint("InflateParams")
    val mView: View = LayoutInflater.from(context).inflate(getLayoutId(), null)
    protected var mPopupWindow: PopupWindow? = null

    protected var mCloseListener: (() -> Unit)? = null

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun isOutsideTouchable(): Boolean

    abstract fun formatTipText(text: String): CharSequence

    // 获取X轴偏移
    abstract fun getXOffset(anchor: View): Int

    // 获取Y轴偏移
    abstract fun getYOffset(anchor: View): Int

    /**
     * 显示弹框，弹框已在显示时直接返回当前弹框
     */
    fun showPopup(anchor: View): PopupWindow {
        mPopupWindow?.let {
            if (it.isShowing) {
                return it
            }
        }

        val popupWindow = PopupWindow(mView,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        ).apply {
            // 设置空的背景背景，点螢幕才可以自动关闭
            setBackgroundDrawable(ColorDrawable())
            isOutsideTouchable = this@CommonPopWindow.isOutsideTouchable()
            isTouchable = true
            isFocusable = false
            // The listener is read only when the popup is dismissed, so setDismissListener also
            // works after showing.
            setOnDismissListener { mCloseListener?.invoke() }
        }
        popupWindow.showAsDropDown(anchor, getXOffset(anchor), getYOffset(anchor))
        this.mPopupWindow = popupWindow
        return popupWindow
    }

    /**
     * 隐藏弹出框
     */
    fun hidePopup() {
        mPopupWindow?.dismiss()
    }

    fun setDismissListener(listener: () -> Unit) {
        mCloseListener = listener
    }

    /**
     * Unlike hidePopup, this also clears the stored popup, and it does nothing when no popup is
     * showing.
     */
    fun dismissPopup() {
        if (mPopupWindow?.isShowing == true) {
            mPopupWindow?.dismiss()
            mPopupWindow = null
        }
    }

    fun setContentVisible(isShow: Boolean) {
        mView.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun setTipText(text: String) {
        val tvTipsText: TextView = mView.findViewById(R.id.pay_tips_text)
        tvTipsText.text = formatTipText(text)
    }
}
