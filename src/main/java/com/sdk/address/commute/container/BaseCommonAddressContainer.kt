/*
 * Keeps a destroyed flag between onCreateView and onDestroyView, so async callbacks can check
 * isDestroyed before touching views.
 */
package com.sdk.address.commute.container

import android.content.Intent
import android.view.LayoutInflater
import android.widget.LinearLayout
import addresshost.AddressHost
import com.sdk.poibase.AddressParam

/**
 * 地址模块的一块内容：由宿主页面创建、销毁，并转交返回键和页面结果
 */
abstract class BaseCommonAddressContainer(protected val hostActivity: AddressHost.HostActivity) {
    /**
     * Reset to false on each onCreateView, so a container can be shown again; overrides that skip
     * super leave it stale.
     */
    private var destroyed = false

    open fun onCreateView(inflater: LayoutInflater, parentContainer: LinearLayout, addressParam: AddressParam<*, *>) {
        destroyed = false
    }

    open fun onDestroyView() {
        destroyed = true
    }

    fun isDestroyed(): Boolean = destroyed

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    /**
     * @return 是否已处理返回键
     */
    open fun onBackPressed(): Boolean = false
}
