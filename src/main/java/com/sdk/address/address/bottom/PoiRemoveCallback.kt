/*
 * AddressViewHolder passes it along with a delete tap; the address may be null.
 */
package com.sdk.address.address.bottom

import com.sdk.poibase.model.RpcPoi

/**
 * 删除地址成功后，移除列表中的这一行
 */
interface PoiRemoveCallback {
    fun onRemove(address: RpcPoi?)
}
