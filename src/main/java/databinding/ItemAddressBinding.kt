/*
 * Looks up address_name once, on construction; root must be the inflated item_address view.
 */
package databinding

import android.view.View
import android.widget.TextView
import com.sdk.address.R

/**
 * item_address 布局（root）的视图绑定
 */
class ItemAddressBinding(val root: View) {
    val addressName: TextView = root.findViewById(R.id.address_name)
}
