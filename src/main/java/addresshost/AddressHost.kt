/*
 * Contract that a hosting page implements so address containers can reach its activity and
 * fragments, drive its loading and error states, and learn the result of a backup-server sync.
 */
package addresshost

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.sdk.address.commute.container.BaseCommonAddressContainer

/**
 * 承载地址模块容器的页面
 */
interface AddressHost {
    interface HostActivity {
        val activity: FragmentActivity

        fun getSupportFragmentManager(): FragmentManager

        fun showLoading(cancelable: Boolean)

        fun hideLoading()

        fun showErrorView()

        /**
         * 备份服务器同步开关的结果
         */
        fun onSyncBackupServerResult(container: BaseCommonAddressContainer, success: Boolean)
    }
}
