/*
 * Backs the home RecyclerView. addMsg inserts each message at index 0 and notifies only that
 * insertion. Every position is bound by the single holder type that
 * HomeNormalNewMsgViewHolder.create returns.
 */
package com.didi.sdk.business.core.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import homemsg.HomeNormalNewMsgViewHolder

/**
 * The home list: one message card per HomeMsg, the newest first.
 */
class HHHomeListAdapter : RecyclerView.Adapter<HHHomeListAdapter.BaseViewHolder>() {

    abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bindData(msgHH: HomeMsg)
    }

    /**
     * Index 0 holds the most recent addMsg. The list is not synchronized, so change it only on the
     * main thread that drives the adapter.
     */
    private val msgs = ArrayList<HomeMsg>()

    fun addMsg(msg: HomeMsg) {
        msgs.add(0, msg)
        // Notifying just position 0 lets existing rows shift down instead of rebinding them all.
        notifyItemInserted(0)
    }

    override fun getItemCount(): Int = msgs.size

    /**
     * viewType is ignored, so every row gets the same holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        HomeNormalNewMsgViewHolder.create(LayoutInflater.from(parent.context), parent)

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = holder.bindData(msgs[position])
}
