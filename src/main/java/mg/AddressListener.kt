/*
 * Callback contract that reports either a chosen RpcPoi address or a dismissal.
 */
package mg

import com.sdk.poibase.model.RpcPoi

interface AddressListener {
    fun onAddressSelected(address: RpcPoi)
    fun onDismiss()
}
