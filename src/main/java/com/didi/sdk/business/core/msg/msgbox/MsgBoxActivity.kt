package com.didi.sdk.business.core.msg.msgbox

import androidx.fragment.app.FragmentActivity

/**
 * The message box page.
 */
open class MsgBoxActivity : FragmentActivity()
