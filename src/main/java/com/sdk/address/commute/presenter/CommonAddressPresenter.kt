/*
 * Save and delete change PoiStore at once; only the backup toggle is asynchronous, showing loading
 * and ending in onSyncResult whichever way the request finishes.
 */
package com.sdk.address.commute.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import callback.ResultCallback
import com.didi.sdk.util.ToastHelper
import com.sdk.address.util.CommonAddressUtil
import com.sdk.poibase.AddressParam
import com.sdk.poibase.model.HttpResultBase
import com.sdk.poibase.model.commute.CommuteParam
import java.io.IOException
import model.CommuteInfoModel
import poistore.PoiStore
import tc0.AddressHelper

/**
 * 家和公司地址：显示 PoiStore 中保存的地址，设置、删除，并把备份服务器开关同步给服务端
 */
class CommonAddressPresenter(
    private val view: CommonAddressContract.View,
    context: Context,
    private val addressParam: AddressParam<*, *>
) : CommonAddressContract.Presenter {
    private val poiStore = PoiStore.getInstance(context)
    private val model = CommuteInfoModel(context)

    /**
     * Runs at construction, so the view must already accept updates; types 3 and 4 are home and
     * company.
     */
    init {
        view.updateHomeView(CommonAddressUtil.toCommonPoi(poiStore.get(3)))
        view.updateCompanyView(CommonAddressUtil.toCommonPoi(poiStore.get(4)))
    }

    /**
     * 没有选点页，保存的是页面参数里的 targetAddress；视图随 PoiStore 的通知更新
     */
    override fun savePoi(activity: Activity, type: Int, isModify: Boolean, messageRes: Int) {
        // Without a targetAddress nothing is saved, sent or toasted.
        val poi = addressParam.targetAddress ?: return
        poiStore.save(type, poi)
        AddressHelper.sendUpdateCompanyAddress(activity, type, CommonAddressUtil.toCommonPoi(poi))
        ToastHelper.showToast(activity, messageRes)
    }

    override fun deletePoi(type: Int) {
        poiStore.delete(type)
    }

    override fun syncBackupServer(close: Boolean) {
        view.showLoading(true)
        // The model gets !close, so a tap that closes sync is sent as false.
        model.syncBackupServer(CommuteParam.getCommuteParam(addressParam), !close, object : ResultCallback<HttpResultBase?>() {
            override fun onSuccess(result: HttpResultBase?) {
                // Success needs a non-null result with errno 0; any other errno counts as failure.
                onSyncResult(result != null && result.errno == 0, close)
            }

            override fun onFail(error: IOException?) {
                onSyncResult(false, close)
            }
        })
    }

    // 失败时开关回到点击前的状态
    private fun onSyncResult(success: Boolean, close: Boolean) {
        // The reply may arrive after the page is gone; returning early avoids touching a destroyed
        // view.
        if (view.isDestroyed()) {
            return
        }
        view.hideLoading()
        view.syncBackupServer(success)
        // Example: close = true that fails sets the switch back to true; if it succeeds, to false.
        view.updateBackupServerSwitch(if (success) !close else close)
    }

    override fun onBackPressed() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }
}
