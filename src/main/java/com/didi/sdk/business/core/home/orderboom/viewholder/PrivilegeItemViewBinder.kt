/*
 * Binds privilege list entries into RecyclerView rows through a multitype ItemViewBinder. Each row
 * shows the plain title, and the description and value passed through TextUtil.highlight with one
 * shared color. A tap first invokes the caller's callback, then opens the item's jump URL through
 * SchemeRouter when one is present.
 */
package com.didi.sdk.business.core.home.orderboom.viewholder

import ai.ItemPrivilegeBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.SchemeRouter
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse
import com.didi.sdk.foundation.tools.colorOf
import com.didi.sdk.tools.utils.TextUtil
import me.drakeet.multitype.ItemViewBinder

internal class PrivilegeItemViewBinder(
    private val clickCallback: (item: PrivilegeListResponse.Privilege.Item) -> Unit
) : ItemViewBinder<PrivilegeListResponse.Privilege.Item, PrivilegeItemViewBinder.ViewHolder>() {

    companion object {
        /**
         * Resolved once when the companion object initializes, so every bound row reuses the same
         * color.
         */
        private val HIGHLIGHT_COLOR = colorOf(R.color.color_FA6528)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        val binding = ItemPrivilegeBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: PrivilegeListResponse.Privilege.Item) {
        holder.binding.titleView.text = item.title
        holder.binding.descView.text =
            TextUtil.highlight(item.desc, 24, HIGHLIGHT_COLOR, true)

        holder.binding.valueView.text =
            TextUtil.highlight(item.value, 24, HIGHLIGHT_COLOR, true)

        // The listener is replaced on each bind, so a recycled row always reports its latest item.
        holder.binding.root.setOnClickListener {
            clickCallback.invoke(item)
            // Only route when the item carries a jump target
            if (!TextUtil.isEmpty(item.jumpUrl)) {
                SchemeRouter.getInstance().open(holder.itemView.context, item.jumpUrl ?: "")
            }
        }
    }

    class ViewHolder(val binding: ItemPrivilegeBinding) : RecyclerView.ViewHolder(binding.root)
}
