/*
 * Extension functions that style a TextView as a button by applying a drawable background through
 * ViewShapeUtil and setting black or white text.
 */
package em

import android.graphics.Color
import android.widget.TextView
import com.didi.sdk.business.view.R
import im.ViewShapeUtil

/**
 * TextView button 普通状态样式
 */
fun TextView.setNormalButtonStyle(){
    ViewShapeUtil.setBackground(this, R.drawable.hh_shape_bg_btn_normal, true, 3)
    setTextColor(Color.BLACK)
}

fun TextView.setHighlightButtonStyle(){
    ViewShapeUtil.setBackground(this, R.drawable.hh_shape_bg_btn_highlight, true, 3)
    setTextColor(Color.WHITE)
}
