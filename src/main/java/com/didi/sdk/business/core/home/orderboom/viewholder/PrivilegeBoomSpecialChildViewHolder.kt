/*
 * Binds one special privilege item to a RecyclerView row for a MultiType adapter:
 * onCreateViewHolder inflates the row binding and wraps it in ChildViewHolder, and
 * onBindViewHolder fills the title, icon, description, tag flow and a freshly built list of tip
 * views, then wires the row click.
 */
package com.didi.sdk.business.core.home.orderboom.viewholder

import databinding.PrivilegeBoomSpecialChildBinding
import databinding.PrivilegeBoomTagBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.SchemeRouter
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse
import com.didi.sdk.foundation.tools.dimenPx
import com.didi.sdk.tools.utils.TextUtil
import me.drakeet.multitype.ItemViewBinder
import tag.TagItem

class PrivilegeBoomSpecialChildViewHolder(
    private val clickCallback: (item: PrivilegeListResponse.Special.Item)-> Unit
): ItemViewBinder<PrivilegeListResponse.Special.Item, PrivilegeBoomSpecialChildViewHolder.ChildViewHolder>() {

    class ChildViewHolder(val binding: PrivilegeBoomSpecialChildBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(
        holder: ChildViewHolder,
        item: PrivilegeListResponse.Special.Item
    ) {
        holder.binding.title.text = item.title
        holder.binding.nivOrderCategoryIcon.load(item.imageUrl)
        holder.binding.desc.text = item.desc

        /**
         * The safe cast passes null when tags is null or is not a MutableList.
         */
        holder.binding.tagFlow.setTags(item.tags as? MutableList<TagItem>)

        /**
         * Rows are recycled, so tip views left from an earlier item must be cleared before new
         * ones are added, or they would pile up.
         */
        holder.binding.tipContainer.removeAllViews()
        /**
         * Null tips count as zero, and the loop below then adds nothing.
         */
        val size = item.tips?.size ?: 0
        item.tips?.forEachIndexed { index, s ->
            val tipBinding = PrivilegeBoomTagBinding.inflate(LayoutInflater.from(holder.itemView.context))
            tipBinding.tagText.text = s
            // Every tip except the last gets a bottom gap
            if (index < size - 1) {
                // With three tips, indices 0 and 1 get this margin, while index 2 keeps the
                // container's default params.
                tipBinding.root.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    bottomMargin = R.dimen._8_dp.dimenPx()
                }
            }
            holder.binding.tipContainer.addView(tipBinding.root)
        }


        /**
         * The listener is replaced on every bind, so it always refers to the current item.
         */
        holder.binding.root.setOnClickListener {
            clickCallback.invoke(item)
            // The callback runs even when there is no jumpUrl, and "?: \"\"" only satisfies the
            // non-null parameter because emptiness was already checked.
            if (!TextUtil.isEmpty(item.jumpUrl)) {
                SchemeRouter.getInstance()
                    .open(holder.itemView.context, item.jumpUrl ?: "")
            }
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ChildViewHolder {
        val binding = PrivilegeBoomSpecialChildBinding.inflate(inflater, parent, false)
        return ChildViewHolder(binding)
    }

    companion object
}
