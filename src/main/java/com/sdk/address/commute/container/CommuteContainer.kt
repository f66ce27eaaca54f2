/*
 * Fixes the create order for subclasses: the base bookkeeping runs, then inflateContent adds their
 * views to the same parent.
 */
package com.sdk.address.commute.container

import android.view.LayoutInflater
import android.widget.LinearLayout
import com.sdk.poibase.AddressParam
import host.HostContract

/**
 * 通勤页的容器：创建时把内容放进 parent，子类在 [inflateContent] 中追加自己的布局
 */
open class CommuteContainer(hostActivity: HostContract.HostActivity) : BaseCommonAddressContainer(hostActivity) {
    override fun onCreateView(inflater: LayoutInflater, parentContainer: LinearLayout, addressParam: AddressParam<*, *>) {
        // Called first so the destroyed flag is false before any subclass content exists.
        super.onCreateView(inflater, parentContainer, addressParam)
        inflateContent(inflater, parentContainer, addressParam)
    }

    /**
     * 基础内容为空
     */
    open fun inflateContent(inflate: LayoutInflater, parent: LinearLayout, addressParam: AddressParam<*, *>) {
    }
}
