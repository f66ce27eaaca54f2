package addressdata

import com.sdk.poibase.model.common.RpcCommonPoi

/**
 * 列表中的一个地址
 */
class AddressItem(val address: RpcCommonPoi?)
