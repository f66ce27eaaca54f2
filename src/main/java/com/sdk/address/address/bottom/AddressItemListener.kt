package com.sdk.address.address.bottom

import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.recsug.RpcRecSug

/**
 * adapter 回调接口
 */
interface AddressItemListener {
    /**
     * 描述位置
     * @param address
     */
    fun onReportWrong(address: RpcPoi)

    /**
     * 当前item点击 回调点击的地址
     * @param isRec
     * @param address
     * @param trackParameterForChild  父track
     * @param position                父item
     * @param subIndex                子item
     */
    fun onItemClick(
        isRec: Boolean,
        address: RpcPoi,
        trackParameterForChild: RpcRecSug.Track?,
        position: Int,
        subIndex: Int
    )

    /**
     * 删除一个地址
     * @param address
     * @param callback
     */
    fun deleteAddress(address: RpcPoi, callback: PoiRemoveCallback?)
}
