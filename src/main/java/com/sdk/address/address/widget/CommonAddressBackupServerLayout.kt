/*
 * Builds its row in code, with no layout file: a stretching title, then the switch.
 */
package com.sdk.address.address.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import com.sdk.address.R

/**
 * 备份服务器同步开关：一行文案和一个开关。点击时开关先切换，再通知监听。
 */
class CommonAddressBackupServerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val switchView = Switch(context)

    init {
        orientation = HORIZONTAL
        val title = TextView(context)
        title.setText(R.string.sync_dialog_title_msg)
        // Width 0 with weight 1 gives the title all leftover width, pushing the switch to the end.
        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(switchView)
    }

    fun setOnSwitchClickListener(listener: View.OnClickListener) {
        switchView.setOnClickListener(listener)
    }

    /**
     * Inside the click listener this already reads the new, toggled state.
     */
    fun getBackupServerSwitch(): Boolean = switchView.isChecked

    /**
     * Setting the state in code does not fire the click listener, so reverting after a failed sync
     * starts no new one.
     */
    fun setBackupServerSwitch(isChecked: Boolean) {
        switchView.isChecked = isChecked
    }
}
