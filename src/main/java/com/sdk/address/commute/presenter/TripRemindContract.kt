/*
 * Splits the commute reminder screen into a view that shows times and the tip switch, and a
 * presenter that fetches and changes them.
 */
package com.sdk.address.commute.presenter

interface TripRemindContract {
    interface View {
        fun isDestroyed(): Boolean
        fun showLoading(cancelable: Boolean)
        fun hideLoading()
        fun setWorkTime(time: String)
        fun setHomeTime(time: String)
        fun setTripMessageTips(isOpen: Boolean)
        fun showCommuteState(show: Boolean)
    }

    interface Presenter {
        fun fetchCommuteInfo()
        fun updateWorkTime(oldTime: String, newTime: String?)
        fun updateHomeTime(oldTime: String, newTime: String?)
        fun updateTripMessageTips(isSwitchOn: Boolean)
    }
}
