package em

import android.graphics.Color
import android.widget.TextView
import com.didi.sdk.business.view.R
import im.applyButtonStyle

/**
 * TextView button 普通状态样式
 */
fun TextView.setNormalButtonStyle(){
    applyButtonStyle(this, R.drawable.hh_shape_bg_btn_normal, true, 3)
    setTextColor(Color.BLACK)
}

/**
 * Same call as the normal style with a different drawable, and white text instead of black.
 */
fun TextView.setHighlightButtonStyle(){
    applyButtonStyle(this, R.drawable.hh_shape_bg_btn_highlight, true, 3)
    setTextColor(Color.WHITE)
}
