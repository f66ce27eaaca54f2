/*
 * Checks and requests runtime permissions through PermissionHelper and reports each outcome to the
 * abstract onPermissionGranted and onPermissionDenied hooks that subclasses implement.
 * requestPermission works in a fixed order: an existing grant comes first, then a rationale or a
 * recorded never-ask result leads to a silent denial, and only after that does it call
 * onBeforeRequest and make the system request. A tips card with id permissionTips is attached to
 * the activity's decor view. showTipsCard shows it and hideTips hides it, and every result path of
 * the system request hides it. Dialogs go through the shared dialog service, and invokeCallback
 * maps button clicks back to the Runnables.
 */
package com.didi.sdk.foundation.permission.model

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ActivityStackManager
import com.didi.sdk.business.api.BusinessConfigManager
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.DialogButtonInfo
import com.didi.sdk.business.api.PermissionService
import com.didi.sdk.business.api.ServiceCenter
import com.didi.sdk.foundation.permission.PermissionHelper
import com.didi.sdk.foundation.permission.PermissionRecorder
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.tools.widgets.KfTextView

abstract class AbsPermission : PermissionService.Requester, PermissionService.Checker {

    companion object {

        @Suppress("RedundantLambdaArrow")
        fun invokeCallback(
            positiveAction: Runnable?,
            negativeAction: Runnable?,
            which: Int,
            dialogId: Int,
            scene: String?
        ) {
            when (which) {
                // Only which == 1 runs the positive action, and any other value runs the negative
                // one. This matches the button types set in showDialog, where the positive button
                // has type 1 and the negative button has type 2.
                1 -> positiveAction?.let { it.run() }
                else -> negativeAction?.let { it.run() }
            }
        }
    }

    fun showTipsCard(
        activity: FragmentActivity,
        title: String,
        content: String
    ) {
        (activity.window.decorView as? FrameLayout)?.let { rootView ->
            // 加载布局
            val layoutId: Int
            // The business-type config decides the layout: type 1 uses the kf layout, and any
            // other type or a null config uses the hh layout.
            if (useHhLayout()) {
                layoutId = R.layout.hh_layout_permission_tips_card
            } else {
                layoutId = R.layout.kf_layout_permission_tips_card
            }
            // If a view with id permissionTips already exists, it is reused and its texts are
            // overwritten, so repeated calls never stack a second card. Otherwise the layout is
            // inflated and attached to the decor view.
            val tipsCardContainer = rootView.findViewById<View?>(R.id.permissionTips)
                ?: LayoutInflater.from(activity).inflate(layoutId, rootView, true)
            // 设置文本
            tipsCardContainer.findViewById<KfTextView>(R.id.permissionTipsTitleView).text = title
            tipsCardContainer.findViewById<KfTextView>(R.id.permissionTipsContentView).text = content
            // 显示出来
            tipsCardContainer.visibility = View.VISIBLE
        }
    }

    open fun showDialog(
        activity: FragmentActivity,
        title: String? = null,
        content: String? = null,
        negativeBtn: String? = null,
        negativeClick: Runnable? = null,
        positiveBtn: String? = null,
        positiveClick: Runnable? = null,
        pageShowEvent: DialogInfo.TrackEvent? = null
    ): DialogFragment? {
        // A button is added only when its text is non-null, with the negative button first.
        // Passing neither text gives a dialog with no buttons.
        val dialogInfoBuilder = DialogInfo.Builder()
            .title(title)
            .content(content)
            .trackEvent(pageShowEvent)
        if (negativeBtn != null) {
            dialogInfoBuilder.addButton(
                DialogButtonInfo.Builder()
                    .text(negativeBtn)
                    .type(2)
                    .build()
            )
        }
        if (positiveBtn != null) {
            dialogInfoBuilder.addButton(
                DialogButtonInfo.Builder()
                    .text(positiveBtn)
                    .type(1)
                    .highlight(true)
                    .build()
            )
        }
        // The return value is whatever the dialog service returns. The click lambda only forwards
        // the button type to invokeCallback.
        return ServiceCenter.getDialogService()
            .showDialog(activity,
                dialogInfoBuilder.build(),
                { which, dialogId, scene ->
                    invokeCallback(positiveClick, negativeClick, which, dialogId, scene)
                })
    }

    // 需要引导时先交给引导流程处理，再展示权限说明
    fun showPermissionGuide(
        activity: FragmentActivity,
        permission: PermissionService.Permission,
        callback: PermissionService.RequestCallback?
    ) {
        // The guide flow does not replace the description. The permission's desc is recorded and
        // shown whether or not a guide is needed.
        if (permission.needGuide()) {
            PermissionHelper.Companion.requestWithGuide(activity, permission, callback)
        }
        val desc = permission.desc
        PermissionRecorder.showDesc(activity, desc)
    }

    /**
     * This is true if any of the permission's strings needs a rationale. For example, with two
     * strings where only one needs a rationale, the result is still true, and requestPermission
     * then denies silently.
     */
    fun shouldShowRationale(
        activity: FragmentActivity,
        permission: PermissionService.Permission
    ): Boolean {
        //这里只判断是否应该静默处理权限
        return permission.getString().any { PermissionHelper.Companion.shouldShowRationale(activity, it) }
    }

    fun hideTips(activity: FragmentActivity) {
        (activity.window.decorView as? FrameLayout)?.findViewById<View>(R.id.permissionTips)
            ?.visibility = View.GONE
    }

    /**
     * If activity is null, the top of the activity stack is used. The result can still be null,
     * and then callers skip their hooks.
     */
    fun ensureActivity(activity: FragmentActivity?): FragmentActivity? {
        return activity ?: ActivityStackManager.getInstance().getTopActivity()
    }

    override fun checkPermission(
        activity: FragmentActivity?,
        permission: PermissionService.Permission,
        needPreHandle: Boolean,
        callback: PermissionService.CheckCallback?
    ) {
        // With needPreHandle the result goes to the hooks with a null callback, and callback is
        // ignored. If no activity can be found, nothing is reported at all.
        val granted = PermissionHelper.Companion.hasPermissions(null, permission.getString())
        if (needPreHandle) {
            // 统一在这里处理已授权和未授权权限的回调
            ensureActivity(activity)?.let {
                if (granted) {
                    onPermissionGranted(it, null, permission)
                } else {
                    onPermissionDenied(it, null, permission)
                }
            }
        } else {
            if (granted) {
                callback?.onGranted(permission)
            } else {
                callback?.onDenied(permission)
            }
        }
    }

    /**
     * @param permission 待申请的权限
     */
    override fun isGranted(
        activity: FragmentActivity?,
        permission: PermissionService.Permission,
        needPreHandle: Boolean,
    ): Boolean {
        // The grant state is the same as in checkPermission. The hooks run only when needPreHandle
        // is true, and the boolean is returned in every case.
        val isPermissionGranted = PermissionHelper.Companion.hasPermissions(null, permission.getString())
        if (needPreHandle) {
            ensureActivity(activity)?.let {
                if (isPermissionGranted) {
                    onPermissionGranted(it, null, permission)
                } else {
                    onPermissionDenied(it, null, permission)
                }
            }
        }
        return isPermissionGranted
    }

    override fun requestPermission(
        activity: FragmentActivity,
        permission: PermissionService.Permission,
        callback: PermissionService.RequestCallback?
    ): Int {
        // 是否已授权
        val granted = PermissionHelper.Companion.hasPermissions(null, permission.getString())
        // The method returns 0 only on this immediate grant. Every other path returns -1,
        // including a request that is granted later.
        if (granted) {
            onPermissionGranted(activity, callback, permission)
            return 0
        }
        // This check runs before the force flag is read, so even a forced request is denied
        // silently and marked denied when a rationale applies.
        if (shouldShowRationale(activity, permission)) {
            // 没有经过调系统接口, 静默取消授权
            onPermissionDenied(activity, callback, permission)
            PermissionRecorder.Companion.markDenied(permission)
            return -1
        }
        // Forced requests skip the recorded never-ask state and go on to the system request.
        if (!permission.isForceRequest()) {
            if (PermissionRecorder.isNeverAsk(permission)) {
                // 静默取消授权
                onPermissionDenied(activity, callback, permission)
                PermissionRecorder.Companion.markDenied(permission)
                return -1
            }
        }
        try {
            // onBeforeRequest runs before the system request. An exception thrown by either of
            // them ends in the catch block.
            onBeforeRequest(activity, permission)
            PermissionHelper.Companion.request(activity, permission, object : PermissionService.RequestCallback {

                override fun onGranted(permission: PermissionService.Permission) {
                    hideTips(activity)
                    onPermissionGranted(activity, callback, permission)
                }

                override fun onDenied(permission: PermissionService.Permission) {
                    hideTips(activity)
                    // The denial is recorded before the hook runs. A grant changes no record.
                    PermissionRecorder.Companion.markDenied(permission)
                    onPermissionDenied(activity, callback, permission)
                }
            })
        } catch (e: Exception) {
            // On an exception the tips are hidden and the denied hook runs, but no denial is
            // recorded, unlike the two silent paths and the system denial.
            e.printStackTrace()
            hideTips(activity)
            onPermissionDenied(activity, callback, permission)
        }
        // The real outcome arrives later through the anonymous callback, so -1 here does not mean
        // denied.
        return -1
    }

    abstract fun onBeforeRequest(activity: FragmentActivity, permission: PermissionService.Permission)

    abstract fun onPermissionDenied(
        activity: FragmentActivity,
        callback: PermissionService.RequestCallback?,
        permission: PermissionService.Permission
    )

    abstract fun onPermissionGranted(
        activity: FragmentActivity,
        callback: PermissionService.RequestCallback?,
        permission: PermissionService.Permission
    )

    /**
     * This returns true when the config is null or its business type is anything other than 1.
     */
    fun useHhLayout(): Boolean {
        return BusinessConfigManager.getInstance().getConfig()?.getBusinessType() != 1
    }
}
