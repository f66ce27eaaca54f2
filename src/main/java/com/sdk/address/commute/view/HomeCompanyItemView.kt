/*
 * Holds the bound type and current poi; the click handler reads both at tap time, so setPoi after
 * bind switches which listener method runs.
 */
package com.sdk.address.commute.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.sdk.address.R
import com.sdk.poibase.model.common.RpcCommonPoi

/**
 * 家（type 3）或公司（type 4）一行：显示名称和地址。已设置时点击打开修改/删除菜单，未设置时点击去设置。
 */
class HomeCompanyItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextView(context, attrs) {
    private var type = 0
    private var poi: RpcCommonPoi? = null

    fun bind(type: Int, listener: Listener) {
        this.type = type
        // bind clears any earlier poi, so call setPoi after bind.
        setPoi(null)
        setOnClickListener {
            if (poi != null) listener.onClickMenu(this.type) else listener.onClickToSet(this.type)
        }
    }

    fun setPoi(poi: RpcCommonPoi?) {
        this.poi = poi
        // Any type other than 3, including the unbound 0, gets the company label.
        val label = context.getString(if (type == 3) R.string.poi_one_address_home_param else R.string.poi_one_address_company_param)
        text = if (poi == null) label else "$label  ${poi.displayName}"
    }

    interface Listener {
        fun onClickMenu(itemType: Int)
        fun onClickToSet(type: Int)
    }
}
