package com.didi.sdk.foundation.core.audiorecorder.recorder

import com.didi.sdk.business.api.ToggleCenter

/**
 * Whether recording goes on after a trip ends (toggle hhdriver_extend_record_control, off unless set).
 */
object ExtendRecordControlApollo {
    private const val TOGGLE = "hhdriver_extend_record_control"

    fun isEnabled(): Boolean = ToggleCenter.getInstance().getToggle(TOGGLE, false).isAllow
}
