/*
 * Base for list rows: each subclass fills its views from an Item that wraps any row value.
 */
package address.select

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 城市/地址列表的一行，[Item.data] 为这一行的数据
 */
abstract class AddressBaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(data: Item?, position: Int)

    class Item(val data: Any?)
}
