/*
 * Shows a tips card with the permission's title and description before the request, and hands a
 * grant or denial straight to the caller's callback, doing nothing when the callback is null.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionService

/**
 * 申请前展示提示卡片，结果交给回调
 */
class PermissionRequester : AbsPermission() {

    override fun onBeforeRequest(activity: FragmentActivity, permission: PermissionService.Permission) {
        showTipsCard(activity, permission.title, permission.desc)
    }

    override fun onPermissionDenied(
        activity: FragmentActivity,
        callback: PermissionService.RequestCallback?,
        permission: PermissionService.Permission
    ) {
        callback?.onDenied(permission)
    }

    override fun onPermissionGranted(
        activity: FragmentActivity,
        callback: PermissionService.RequestCallback?,
        permission: PermissionService.Permission
    ) {
        callback?.onGranted(permission)
    }
}
