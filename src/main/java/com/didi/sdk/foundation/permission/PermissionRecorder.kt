/*
 * Remembers in plugin storage which permission names were denied. isNeverAsk reports true if any
 * name is flagged and the top activity would show no rationale for it, or no activity is on top.
 */
package com.didi.sdk.foundation.permission

import android.app.Activity
import com.didi.sdk.business.api.ActivityStackManager
import com.didi.sdk.business.api.PermissionService
import com.didi.sdk.business.api.PluginRegistry
import com.didi.sdk.business.api.ToastHelper2

/**
 * 记录被拒绝过的权限，用于判断“不再询问”
 */
class PermissionRecorder {
    companion object {
        private const val STORAGE = "permission_recorder"

        private fun storage() = PluginRegistry.getInstance().getStorage(STORAGE)

        fun markDenied(permission: PermissionService.Permission) {
            // One flag per name, keyed by the permission string; nothing here clears a flag.
            permission.getString().forEach { storage().putBoolean(it, true) }
        }

        /**
         * 拒绝过且系统不再给出说明（以栈顶页面判断）
         */
        fun isNeverAsk(permission: PermissionService.Permission): Boolean {
            val activity = ActivityStackManager.getInstance().getTopActivity()
            return permission.getString().any {
                storage().getBoolean(it, false) && (activity == null || !PermissionHelper.shouldShowRationale(activity, it))
            }
        }

        fun showDesc(activity: Activity, desc: String?) {
            ToastHelper2.getInstance().showToast(desc)
        }
    }
}
