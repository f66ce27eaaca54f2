/*
 * Shows a list of RpcPoi addresses in a RecyclerView, with every row bound through
 * AddressViewHolder using display settings kept as adapter fields. update swaps in a new list and
 * all settings together, then redraws every row. Each bind gives the holder a remove callback that
 * calls back into removeAddress, which drops that one item and animates only its row.
 */
package com.sdk.address.address.bottom

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sdk.address.R
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.recsug.RpcRecSug

/**
 * 地址列表的adapter,主要用来展示位置信息
 */
class AddressAdapter : RecyclerView.Adapter<AddressViewHolder>() {
    var trackParameterForChild: RpcRecSug.Track? = null
    var param: PoiSelectParam<*, *>? = null
    var isHidePoiTag = false
    var reportWrongEnable = false
    var onItemActionListener: AddressItemListener? = null
    var isRec = true
    var addresses: ArrayList<RpcPoi> = ArrayList()
    var deleteEnable = true
    override fun getItemCount(): Int {
        return addresses.size
    }

    /**
     * @param isRec 当前adapter是推荐还是history
     * @param addresses 地址列表
     * @param track 展开子item时传递过来的参数
     * @param param 选点需要数据传递参数
     * @param isHidePoiTag 是否隐藏poi左上角标签
     * @param deleteEnable 是否允许删除
     * @param reportWrongEnable 是否允许纠错
     * @param onItemActionListener 描述地址或者删除poi操作回调
     */
    fun update(
        isRec: Boolean,
        addresses: ArrayList<RpcPoi>,
        track: RpcRecSug.Track?,
        param: PoiSelectParam<*, *>?,
        isHidePoiTag: Boolean,
        deleteEnable: Boolean,
        reportWrongEnable: Boolean,
        onItemActionListener: AddressItemListener?
    ) {
        this.isRec = isRec
        // The list is kept by reference, not copied, so removeAddress also shrinks the caller's
        // list.
        this.addresses = addresses
        this.trackParameterForChild = track
        this.param = param
        this.isHidePoiTag = isHidePoiTag
        this.deleteEnable = deleteEnable
        this.reportWrongEnable = reportWrongEnable
        this.onItemActionListener = onItemActionListener
        // A full refresh is used because the settings apply to every row, not just changed items.
        notifyDataSetChanged()
    }

    /**
     * 删除指定的地址
     * @param address
     */
    fun removeAddress(address: RpcPoi?) {
        if (address == null) {
            return
        }
        // indexOf and remove both match the first equal element, so with duplicates the animated
        // index and the removed item stay the same; for [A, B, C], removing B removes row 1.
        val index = addresses.indexOf(address)
        // -1 means the address is not in the list, for example after it was already removed, so
        // nothing changes.
        if (index != -1) {
            addresses.remove(address)
            notifyItemRemoved(index)
        }
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        // Settings are pushed on every bind because recycled holders may still carry values from
        // an earlier row.
        holder.setReportWrongEnable(reportWrongEnable)
        holder.setDeleteEnable(deleteEnable)
        val address = addresses[position]
        holder.bind(address, param, isRec, trackParameterForChild, position)
        holder.setOnItemActionListener(onItemActionListener)
        holder.setHidePoiTag(isHidePoiTag)
        // The callback removes by value rather than position, so it still finds the right item
        // after earlier removals shift positions.
        holder.setRemoveCallback(object : PoiRemoveCallback {
            override fun onRemove(address: RpcPoi?) {
                removeAddress(address)
            }
        })
    }

    /**
     * viewType is ignored, so every row uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.poi_one_address_poi_select_address_item, parent, false)
        return AddressViewHolder(view)
    }
}
