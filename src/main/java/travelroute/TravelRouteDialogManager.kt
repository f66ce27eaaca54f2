/*
 * Fetches a travel route by id and shows it as a single dialog over the current top activity.
 * queryTravelRoute shows a loading indicator and sends the request. Both callbacks hide the
 * indicator first, then toast the server message on failure or pass the model to showDialog. The
 * showing fragment is kept in mDialogFragment so that no second dialog stacks on it, and the
 * reference is cleared by dismissDialog or by the fragment's dismiss listener.
 */
package travelroute

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ActivityTracker
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.LoadingHelper
import com.didi.sdk.business.api.ToastHelper2
import com.didi.sdk.business.core.sfc.pre.model.SFCQueryRouteResponse
import com.didi.sdk.business.core.sfc.pre.model.SFCRouteDialogModel
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.ActivityUtil
import com.didi.sdk.tools.utils.TextUtil
import routedialog.HomeDmcCenterDialogFragment
import rk.SfcRequestApi

object TravelRouteDialogManager {

    const val TAG = "TravelRouteDialogManager -> "
    /**
     * Holds the dialog owned by this singleton, or null when none is held.
     */
    private var mDialogFragment: HomeDmcCenterDialogFragment? = null

    @JvmStatic
    fun queryTravelRoute(travelId: String?) {
        // A null or empty id returns before the loading indicator appears, so no hide call is
        // needed.
        if (TextUtil.isEmpty(travelId)) {
            return
        }
        LoadingHelper.getInstance().showLoading()
        SfcRequestApi().queryRoute(travelId, object : NetRequestCallback<SFCQueryRouteResponse> {
            override fun onReceiveResponse(
                message: String?,
                response: SFCQueryRouteResponse?
            ) {
                LoadingHelper.getInstance().hideLoading()
                // A null response, a null route model or any nonzero errno counts as failure. The
                // toast text is null when the response itself is null.
                if (response?.getRouteDialogModel() == null || response.errno != 0) {
                    ToastHelper2.getInstance().showToast(response?.errmsg)
                    return
                }
                showDialog(travelId.toString(), response.getRouteDialogModel())
            }

            override fun onReceiveError(message: String?, response: BaseNetResponse?) {
                LoadingHelper.getInstance().hideLoading()
                ToastHelper2.getInstance().showToast(response?.errmsg)
            }
        })
    }

    @JvmStatic
    fun dismissDialog() {
        // Only a held fragment that reports it is showing is dismissed and released.
        if (mDialogFragment != null && mDialogFragment?.isShowing != false) {
            mDialogFragment?.dismiss()
            mDialogFragment = null
        }
    }

    private fun showDialog(travelId: String, model: SFCRouteDialogModel) {
        // A held fragment that is not showing does not block and is replaced below.
        if (mDialogFragment != null && mDialogFragment!!.isShowing) {
            ApiLogger.getLogger().log(TAG, "HomeDmcCenterDialogFragment isShowing")
            return
        }

        val ContextName = ActivityTracker.getInstance().getTopActivity()
        if (ActivityUtil.isActivityInvalid(ContextName)) {
            ApiLogger.getLogger().log(
                TAG,
                "HomeDmcCenterDialogFragment topActivity is illegal"
            )
            return
        }

        // The safe cast yields null for a non-FragmentActivity, so one null check covers both that
        // case and a missing manager.
        val activity = ContextName as? FragmentActivity
        val manager = activity?.supportFragmentManager
        if (manager == null) {
            ApiLogger.getLogger().log(
                TAG,
                "HomeDmcCenterDialogFragment topActivity not is FragmentActivity, or fragmentManager == null"
            )
            return
        }

        val homeDmcCenterDialogFragment = HomeDmcCenterDialogFragment.Factory.newInstance(travelId, model).apply {
            setOnDismissListener(object : HomeDmcCenterDialogFragment.OnDismissListener {
                override fun onDismiss() {
                    // Clearing the reference on dismiss lets the next query show a fresh dialog.
                    mDialogFragment = null
                }
            })
            show(manager)
        }
        mDialogFragment = homeDmcCenterDialogFragment
    }
}
