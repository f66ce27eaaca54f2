/*
 * Shows a home row, a company row and a backup-server switch, and passes user actions to a
 * presenter that answers through the View methods here. onCreateView must run first: it inflates
 * the layout, binds the rows to item types 3 and 4, builds the presenter and registers a listener
 * with the PoiStore home/company dispatcher, which onDestroyView removes again. Loading, error and
 * sync results go straight to the host activity. Store changes arrive through the weakly held
 * listener, which converts each RpcPoi to RpcCommonPoi and refreshes the matching row.
 */
package com.sdk.address.commute.container

import android.content.Intent
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import addresshost.AddressHost
import com.didi.sdk.view.dialog.ConfirmDialog
import com.sdk.address.R
import com.sdk.address.address.widget.CommonAddressBackupServerLayout
import com.sdk.address.commute.presenter.CommonAddressContract
import com.sdk.address.commute.presenter.CommonAddressPresenter
import com.sdk.address.commute.view.HomeCompanyItemView
import com.sdk.address.util.AddressLogger
import com.sdk.address.util.CommonAddressUtil as AddressUtil
import com.sdk.poibase.AddressParam
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.common.RpcCommonPoi
import java.lang.ref.WeakReference
import menudialog.ReviseMenuDialog
import poistore.OnHomeCompanyChangeListener
import poistore.PoiStore

class CommonAddressContainer : BaseCommonAddressContainer, CommonAddressContract.View, HomeCompanyItemView.Listener {
    private var mHomeItemView: HomeCompanyItemView? = null
    private var mCompanyItemView: HomeCompanyItemView? = null
    private var mBackupServerSwitch: CommonAddressBackupServerLayout? = null
    /**
     * Null until onCreateView; every call goes through ?. so actions that arrive before it are
     * dropped.
     */
    private var presenter: CommonAddressContract.Presenter? = null
    /**
     * Kept so onDestroyView can remove the same instance it registered with the dispatcher.
     */
    private var mHomeCompanyChangedListener: HomeCompanyChangedListener? = null

    constructor(hostActivity: AddressHost.HostActivity) : super(hostActivity) {}

    override fun showErrorView() {
        hostActivity.showErrorView()
    }

    override fun hideLoading() {
        hostActivity.hideLoading()
    }

    /**
     * Turning the switch on asks for confirmation first, and syncBackupServer(false) runs only on
     * the positive button; turning it off calls syncBackupServer(true) at once.
     */
    fun onClickBackupSwitch(isChecked: Boolean) {
        AddressLogger.log(TAG, "onClickBackupSwitch() switch== $isChecked")
        if (isChecked) {
            showConfirmDialog()
        } else {
            presenter?.syncBackupServer(true)
        }
    }

    override fun showLoading(cancelable: Boolean) {
        hostActivity.showLoading(cancelable)
    }

    /**
     * Passes this container along with the result so the host knows which container finished the
     * sync.
     */
    override fun syncBackupServer(success: Boolean) {
        hostActivity.onSyncBackupServerResult(this@CommonAddressContainer, success)
    }

    override fun updateBackupServerSwitch(isChecked: Boolean) {
        AddressLogger.log(TAG, "updateBackupServerSwitch() switch== $isChecked")
        if (mBackupServerSwitch != null) {
            mBackupServerSwitch!!.setBackupServerSwitch(isChecked)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, parentContainer: LinearLayout, addressParam: AddressParam<*, *>) {
        super.onCreateView(inflater, parentContainer, addressParam)
        val layout = inflater.inflate(R.layout.commute_container_common_address, parentContainer)
        // item type 3 is home, 4 is company
        mHomeItemView = layout.findViewById(R.id.home_company_item_home_view)
        mHomeItemView?.bind(3, this)
        mCompanyItemView = layout.findViewById(R.id.home_company_item_company_view)
        mCompanyItemView?.bind(4, this)
        val backupSwitch: CommonAddressBackupServerLayout? = layout.findViewById(R.id.home_company_item_backup_server_view)
        mBackupServerSwitch = backupSwitch
        if (backupSwitch != null) {
            // The listener reads the switch's state at click time instead of keeping its own copy.
            backupSwitch.setOnSwitchClickListener {
                onClickBackupSwitch(
                    backupSwitch.getBackupServerSwitch()
                )
            }
        }
        presenter = CommonAddressPresenter(this, parentContainer.context, addressParam)
        mHomeCompanyChangedListener = HomeCompanyChangedListener(this)
        // Registration uses the application context; onDestroyView looks the store up through the
        // host activity's application context and removes this same listener.
        PoiStore.getInstance(parentContainer.context.applicationContext)
            .getHomeCompanyDispatcher()
            .addListener(mHomeCompanyChangedListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        PoiStore.getInstance(hostActivity.activity.applicationContext)
            .getHomeCompanyDispatcher()
            .removeListener(mHomeCompanyChangedListener)
        // Cleared after removal so the container no longer points at a listener the store has
        // dropped.
        mHomeCompanyChangedListener = null
    }

    private fun showConfirmDialog() {
        AddressLogger.log(TAG, "showConfirmDialog()")
        // Without the switch there is no context to build the dialog, so the request ends here and
        // nothing is synced.
        if (mBackupServerSwitch == null) {
            return
        }
        val context = mBackupServerSwitch!!.context ?: return
        val appContext = context.applicationContext ?: return
        // The negative button only dismisses, so no sync runs, and setCancelable(false) makes the
        // user pick one of the two buttons.
        ConfirmDialog.Builder(appContext).setTitle(appContext.getString(R.string.sync_dialog_title_msg)).setMessage(
            appContext.getString(R.string.sync_dialog_content_msg)
        ).setNegativeButton(
            appContext.getString(R.string.sync_dialog_cancel_msg)
        ){ dialog, _ ->
            dialog.dismiss()
        }.setPositiveButton(
            R.string.sync_dialog_ok_msg
        ) { dialog, _ ->
            dialog.dismiss()
            presenter?.syncBackupServer(false)
        }.setCancelable(false).build()
            .show(hostActivity.getSupportFragmentManager(), SYNC_DIALOG_CLOSE_TAG)
    }

    /**
     * Returns true even when the presenter is null, so the host treats back as handled here.
     */
    override fun onBackPressed(): Boolean {
        presenter?.onBackPressed()
        return true
    }

    override fun onClickMenu(itemType: Int) {
        AddressLogger.log(TAG, "onClickMenu() itemType== $itemType")
        // Any itemType other than 3 gets the company strings, e.g. 4 yields revise_company_address
        // and delete_company_address.
        val modifyTitle =
            if (itemType == 3) R.string.revise_home_address else R.string.revise_company_address
        val deleteTitle =
            if (itemType == 3) R.string.delete_home_address else R.string.delete_company_address
        ReviseMenuDialog.Builder().setReviseText(modifyTitle)
            .setDeleteText(deleteTitle).setListener(object : ReviseMenuDialog.Listener {
                override fun onReviseClick(dialog: DialogFragment) {
                    // Revising passes true with the modify-success message, where onClickToSet
                    // passes false with the set-success message for the same item type.
                    presenter?.savePoi(
                        hostActivity.activity,
                        itemType,
                        true,
                        R.string.poi_one_address_modify_success
                    )
                    dialog.dismiss()
                }

                override fun onDeleteClick(dialog: DialogFragment) {
                    // Deletion goes through the presenter; the row is refreshed later by the store
                    // listener or a View callback, not here.
                    presenter?.deletePoi(itemType)
                    dialog.dismiss()
                }
            }).build().show(
                hostActivity.getSupportFragmentManager(),
                REVISE_HOME_COMPANY_TAG
            )
    }

    /**
     * A null poi clears the company row; the store listener passes null when the company is
     * deleted.
     */
    override fun updateCompanyView(rpcPoi: RpcCommonPoi?) {
        AddressLogger.log(TAG, "updateCompanyView() displayName== " + if (rpcPoi == null) null else rpcPoi.displayName)
        if (mCompanyItemView != null) {
            mCompanyItemView!!.setPoi(rpcPoi)
        }
    }

    override fun updateHomeView(rpcPoi: RpcCommonPoi?) {
        AddressLogger.log(TAG, "updateHomeView() displayName== " + if (rpcPoi == null) null else rpcPoi.displayName)
        if (mHomeItemView != null) {
            mHomeItemView!!.setPoi(rpcPoi)
        }
    }

    override fun onClickToSet(type: Int) {
        AddressLogger.log(TAG, "onClickToSet() itemType== $type")
        presenter?.savePoi(hostActivity.activity, type, false, R.string.poi_one_address_set_success)
    }

    /**
     * The base class handles the result first, then the presenter gets the same request and result
     * codes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Holds the container weakly, so the dispatcher's reference does not keep it alive; once it is
     * collected, every event is ignored.
     */
    class HomeCompanyChangedListener(container: CommonAddressContainer) : OnHomeCompanyChangeListener {
        private val weakReference: WeakReference<CommonAddressContainer> = WeakReference(container)

        override fun onHomeChanged(homePoi: RpcPoi?) {
            weakReference.get()?.updateHomeView(AddressUtil.toCommonPoi(homePoi))
        }

        override fun onCompanyDeleted() {
            weakReference.get()?.updateCompanyView(null)
        }

        /**
         * Each row calls get() on its own, so if the container is collected between the two calls,
         * only the home row is updated.
         */
        override fun onHomeCompanyChanged(homePoi: RpcPoi?, companyPoi: RpcPoi?) {
            weakReference.get()?.updateHomeView(AddressUtil.toCommonPoi(homePoi))
            weakReference.get()?.updateCompanyView(AddressUtil.toCommonPoi(companyPoi))
        }

        override fun onHomeDeleted() {
            weakReference.get()?.updateHomeView(null)
        }

        override fun onHomeCompanyDeleted() {
            weakReference.get()?.updateHomeView(null)
            weakReference.get()?.updateCompanyView(null)
        }

        override fun onCompanyChanged(companyPoi: RpcPoi?) {
            weakReference.get()?.updateCompanyView(AddressUtil.toCommonPoi(companyPoi))
        }
    }

    /**
     * The tag strings name the dialog fragments inside the host's fragment manager.
     */
    companion object {
        private const val TAG = "CommonAddressContainer"
        private const val SYNC_DIALOG_CLOSE_TAG = "sync_dialog_close_tag"

        private const val REVISE_HOME_COMPANY_TAG = "revise_home_company_tag"
    }
}
