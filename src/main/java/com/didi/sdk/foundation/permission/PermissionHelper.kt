/*
 * Checks and requests Android runtime permissions for a PermissionService.Permission, whose
 * getString() gives the system permission names. request asks the system directly and reports
 * granted only when every returned entry is true. requestWithGuide opens the app's settings page
 * and, when the user comes back, reads the grants again with hasPermissions. Both go through
 * launch, which registers a one-off result launcher under a fresh key from the shared counter and
 * unregisters it when its result arrives.
 */
package com.didi.sdk.foundation.permission

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.HHSystem
import com.didi.sdk.business.api.PermissionService
import java.util.concurrent.atomic.AtomicInteger

/**
 * 系统权限的查询与申请
 */
class PermissionHelper {
    companion object {
        /**
         * Shared by all calls so each launcher key is distinct, e.g. permission_1, then
         * permission_2; being atomic, concurrent callers get different keys.
         */
        private val requestId = AtomicInteger()

        /**
         * 是否全部已授权（按应用上下文查询）
         */
        fun hasPermissions(activity: Activity?, permissions: Array<String>): Boolean {
            // The activity argument is not used; grants are read through the application context.
            // An empty array counts as all granted, since all on an empty array is true.
            val context = HHSystem.getInstance().appContext
            return permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
        }

        /**
         * 调系统接口申请，全部授权才算授权
         */
        fun request(
            activity: FragmentActivity,
            permission: PermissionService.Permission,
            callback: PermissionService.RequestCallback?
        ) {
            launch(activity, ActivityResultContracts.RequestMultiplePermissions(), permission.getString()) { result ->
                if (result.isNotEmpty() && result.values.all { it }) {
                    callback?.onGranted(permission)
                } else {
                    callback?.onDenied(permission)
                }
            }
        }

        /**
         * 打开应用设置页，返回时回调当前授权状态
         */
        fun requestWithGuide(
            activity: FragmentActivity,
            permission: PermissionService.Permission,
            callback: PermissionService.RequestCallback?
        ) {
            // The package URI selects this app's own details page in system settings.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
            // The settings screen returns no grant data, so its result is ignored and the grants
            // are read afresh.
            launch(activity, ActivityResultContracts.StartActivityForResult(), intent) {
                if (hasPermissions(activity, permission.getString())) {
                    callback?.onGranted(permission)
                } else {
                    callback?.onDenied(permission)
                }
            }
        }

        fun shouldShowRationale(activity: Activity, permission: String): Boolean {
            return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
        }

        /**
         * This register overload takes no lifecycle owner, so the launcher stays registered until
         * unregister is called; the var lets the callback reach its own launcher.
         */
        private fun <I, O> launch(activity: FragmentActivity, contract: ActivityResultContract<I, O>, input: I, onResult: (O) -> Unit) {
            var launcher: ActivityResultLauncher<I>? = null
            launcher = activity.activityResultRegistry.register("permission_" + requestId.incrementAndGet(), contract) {
                // Unregistering before onResult frees the key even if onResult throws.
                launcher?.unregister()
                onResult(it)
            }
            launcher.launch(input)
        }
    }
}
