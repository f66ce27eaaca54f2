/*
 * Pairs the home and company address screen with its presenter: the view only shows state, while
 * the presenter saves, deletes and syncs.
 */
package com.sdk.address.commute.presenter

import android.app.Activity
import android.content.Intent
import com.sdk.poibase.model.common.RpcCommonPoi

interface CommonAddressContract {
    interface View {
        fun isDestroyed(): Boolean
        fun showLoading(cancelable: Boolean)
        fun hideLoading()
        fun showErrorView()
        fun updateHomeView(rpcPoi: RpcCommonPoi?)
        fun updateCompanyView(rpcPoi: RpcCommonPoi?)
        /**
         * Receives the outcome of a sync; the switch position arrives separately through
         * updateBackupServerSwitch.
         */
        fun syncBackupServer(success: Boolean)
        fun updateBackupServerSwitch(isChecked: Boolean)
    }

    interface Presenter {
        /**
         * In CommonAddressPresenter, messageRes goes to ToastHelper.showToast after saving.
         */
        fun savePoi(activity: Activity, type: Int, isModify: Boolean, messageRes: Int)
        fun deletePoi(type: Int)

        /**
         * @param close true 关闭备份同步，false 开启
         */
        fun syncBackupServer(close: Boolean)
        fun onBackPressed()
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    }
}
