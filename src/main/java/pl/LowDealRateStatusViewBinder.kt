/*
 * Binds StateDetectionModel.Item entries in a multitype list to the LowDealRateStatus layout.
 * onCreateViewHolder inflates the binding and wraps it in ViewHolder. onBindViewHolder then fills
 * the title, subtitle, formatted amount, action label, icon and ivMore. It also picks a one- or
 * two-column detail layout from the size of details. A show statistic is sent on every bind, and a
 * click opens the action URL and sends a click statistic.
 */
package pl

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.ApiConfig
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.SchemeRouter
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.tools.utils.TextUtil
import databinding.LowDealRateStatusBinding
import model.StateDetectionModel.Item
import stats.StatsTracker
import me.drakeet.multitype.ItemViewBinder

/**
 * mContext supplies the color lookup for the ivMore tint and is the context passed to SchemeRouter
 * on click.
 */
class LowDealRateStatusViewBinder(private val mContext: Context) :
    ItemViewBinder<Item, LowDealRateStatusViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = LowDealRateStatusBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: Item) {
        // Runs on every bind, so a holder that scrolls back into view is counted again.
        StatsTracker.trackShow(0, item.id)
        holder.binding.apply {
            title.text = item.title
            subtitle.text = item.subtitle
            amount.text = TextUtil.formatAmount(item.action?.amount, ApiConfig.instance().currency)
            // Both desc and ivMore depend on action.url, not on label, and TextUtils.isEmpty
            // treats a null action as empty, so both views are hidden.
            if (TextUtils.isEmpty(item.action?.url)) {
                desc.visibility = View.GONE
            } else {
                desc.visibility = View.VISIBLE
            }
            desc.text = item.action?.label
            if (TextUtils.isEmpty(item.action?.url)) {
                ivMore.visibility = View.GONE
            } else {
                ivMore.visibility = View.VISIBLE
            }
            ivIcon.load(item.action?.url)
            // If the color lookup throws, the failure is only logged, and ivMore keeps whatever
            // tint it had before.
            try {
                val colorState =
                    AppCompatResources.getColorStateList(mContext, R.color.main_color)
                ivMore.imageTintList = colorState
            } catch (e: Exception) {
                ApiLogger.logger().warn("LowDealRateStatusViewBinder ivMore imageTintList failed")
                e.printStackTrace()
            }

            // The listener is replaced on each bind. The route opens only for a non-empty url, but
            // the click statistic fires every time, with an empty label when the action is
            // missing.
            container.setOnClickListener {
                if (!TextUtils.isEmpty(item.action?.url)) {
                    item.action?.url?.let { SchemeRouter.getInstance().open(mContext, it) }
                }
                StatsTracker.trackEvent(0, item.id, item.action?.label ?: "")
            }

            // 根据details动态显示布局
            when(item.details?.size) {
                1 -> {
                    singleLayout.visibility = View.VISIBLE
                    doubleLayout.visibility = View.GONE
                    // A size of 1 means details was non-null when the when checked it, so the !!
                    // calls hold.
                    singleName.text = item.details!![0].name
                    singleValue.text = item.details!![0].value
                    singleUnit.text = item.details!![0].unit
                    singleTrend.text = item.details!![0].trend
                }
                2 -> {
                    singleLayout.visibility = View.GONE
                    doubleLayout.visibility = View.VISIBLE
                    // Entries 0 and 1 fill the left and right columns, respectively.
                    name1.text = item.details!![0].name
                    value1.text = item.details!![0].value
                    unit1.text = item.details!![0].unit
                    trend1.text = item.details!![0].trend
                    name2.text = item.details!![1].name
                    value2.text = item.details!![1].value
                    unit2.text = item.details!![1].unit
                    trend2.text = item.details!![1].trend
                }
                else -> {
                    // Reached for null details, an empty list, or three or more entries. For
                    // example, a size of 3 hides both layouts and shows no details.
                    singleLayout.visibility = View.GONE
                    doubleLayout.visibility = View.GONE
                }
            }

        }
    }

    /**
     * The holder keeps the whole binding so that onBindViewHolder can reach every view without
     * looking it up.
     */
    class ViewHolder(val binding: LowDealRateStatusBinding) : RecyclerView.ViewHolder(binding.root)

}
