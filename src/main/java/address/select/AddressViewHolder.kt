/*
 * Binds an address row and, when tapped, hands that row's address back to the launching activity
 * as an OK result, then closes it.
 */
package address.select

import android.app.Activity
import android.content.Intent
import addressdata.AddressItem
import databinding.ItemAddressBinding

class AddressViewHolder(private val binding: ItemAddressBinding) : AddressBaseViewHolder(binding.root) {
    override fun bind(data: AddressBaseViewHolder.Item?, position: Int) {
        // A payload that is not an AddressItem yields null, so the label shows nothing and a tap
        // returns a null address.
        val item = data?.data as? AddressItem
        binding.addressName.text = item?.address?.displayName
        binding.root.setOnClickListener {
            onItemClick(item)
        }
    }

    private fun onItemClick(info:AddressItem?){
        (binding.root.context as? Activity)?.run {
            val intent = Intent()
            intent.putExtra("result_city_data", info?.address)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }
}
