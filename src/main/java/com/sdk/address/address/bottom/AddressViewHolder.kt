/*
 * Fills one address row from an RpcPoi and routes the row, report-wrong and delete taps to an
 * AddressItemListener, handing a PoiRemoveCallback along with each delete.
 */
package com.sdk.address.address.bottom

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sdk.address.R
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.recsug.RpcRecSug

/**
 * 地址列表的一行：名称、地址，纠错和删除按钮
 */
class AddressViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Each id must exist in the inflated row; a missing one fails when the holder is built,
     * because these properties are non-null.
     */
    private val nameView: TextView = view.findViewById(R.id.poi_select_item_name)
    private val addressView: TextView = view.findViewById(R.id.poi_select_item_address)
    private val reportWrongView: View = view.findViewById(R.id.poi_select_item_report_wrong)
    private val deleteView: View = view.findViewById(R.id.poi_select_item_delete)
    private var onItemActionListener: AddressItemListener? = null
    private var removeCallback: PoiRemoveCallback? = null

    fun setReportWrongEnable(enable: Boolean) {
        // GONE rather than INVISIBLE, so a hidden button leaves no gap in the row.
        reportWrongView.visibility = if (enable) View.VISIBLE else View.GONE
    }

    fun setDeleteEnable(enable: Boolean) {
        deleteView.visibility = if (enable) View.VISIBLE else View.GONE
    }

    /**
     * 这一行不画 poi 标签，无需隐藏
     */
    fun setHidePoiTag(hide: Boolean) {
    }

    fun setOnItemActionListener(listener: AddressItemListener?) {
        onItemActionListener = listener
    }

    fun setRemoveCallback(callback: PoiRemoveCallback) {
        removeCallback = callback
    }

    /**
     * 点击时才读取监听和删除回调，它们在 bind 之后设置
     */
    fun bind(address: RpcPoi, param: PoiSelectParam<*, *>?, isRec: Boolean, track: RpcRecSug.Track?, position: Int) {
        // A poi without base_info sets null text, which leaves both lines empty.
        nameView.text = address.base_info?.displayname
        addressView.text = address.base_info?.address
        // With a null listener, none of the three taps does anything.
        itemView.setOnClickListener { onItemActionListener?.onItemClick(isRec, address, track, position, -1) }
        reportWrongView.setOnClickListener { onItemActionListener?.onReportWrong(address) }
        // If setRemoveCallback has not been called, the delete request carries a null callback.
        deleteView.setOnClickListener { onItemActionListener?.deleteAddress(address, removeCallback) }
    }
}
