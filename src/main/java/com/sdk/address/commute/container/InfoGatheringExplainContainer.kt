/*
 * Adds an info-gathering explanation view to a commute container, placing it after whatever the
 * base container inflates into the same parent.
 */
package com.sdk.address.commute.container

import android.view.LayoutInflater
import android.widget.LinearLayout
import com.sdk.address.R
import com.sdk.poibase.AddressParam
import host.HostContract

class InfoGatheringExplainContainer(hostActivity: HostContract.HostActivity) : CommuteContainer(hostActivity) {
    override fun inflateContent(inflate: LayoutInflater, parent: LinearLayout, addressParam: AddressParam<*, *>) {
        super.inflateContent(inflate, parent, addressParam)
        // Passing parent attaches the inflated view, so it is appended after the base content in
        // the LinearLayout.
        inflate.inflate(R.layout.commute_container_info_gathering_explain, parent)
    }
}
