/*
 * Adds sign-guide callbacks to pay-method clicks: a click with its list position and whether it is
 * last, and a selection.
 */
package com.kf.universal.pay.onecar.view.listener

import com.kf.universal.pay.sdk.method.model.SignGuideModel

interface OnPayWithGuideSignListener : OnPayMethodClickListener {
    fun onGuideSignClick(position: Int, guideModel: SignGuideModel, isLast: Boolean)
    fun onSignGuideSelected(signGuideModel: SignGuideModel)
}
