/*
 * Gives typed access to the views of the low_deal_rate_status layout. Each field is looked up by
 * id once, when the binding is built, so callers set the texts, icons and one- or two-cell detail
 * area with no further lookups. The constructor is private, so inflate() is the only way to get a
 * binding. It inflates the layout detached and adds the root to the parent only when
 * attachToParent is true.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.tools.widgets.NetImageView

/**
 * The views of low_deal_rate_status: texts, amount with its link, one or two detail cells.
 */
class LowDealRateStatusBinding private constructor(val root: View) {
    /**
     * Every lookup runs at construction. An id missing from the layout, or a view of another type,
     * makes construction throw instead of leaving the field null.
     */
    val container: View = root.findViewById(R.id.container)
    val title: TextView = root.findViewById(R.id.title)
    val subtitle: TextView = root.findViewById(R.id.subtitle)
    val ivIcon: NetImageView = root.findViewById(R.id.ivIcon)
    val amount: TextView = root.findViewById(R.id.amount)
    val desc: TextView = root.findViewById(R.id.desc)
    val ivMore: NetImageView = root.findViewById(R.id.ivMore)
    val singleLayout: View = root.findViewById(R.id.singleLayout)
    val singleName: TextView = root.findViewById(R.id.singleName)
    val singleValue: TextView = root.findViewById(R.id.singleValue)
    val singleUnit: TextView = root.findViewById(R.id.singleUnit)
    val singleTrend: TextView = root.findViewById(R.id.singleTrend)
    val doubleLayout: View = root.findViewById(R.id.doubleLayout)
    val name1: TextView = root.findViewById(R.id.name1)
    val value1: TextView = root.findViewById(R.id.value1)
    val unit1: TextView = root.findViewById(R.id.unit1)
    val trend1: TextView = root.findViewById(R.id.trend1)
    val name2: TextView = root.findViewById(R.id.name2)
    val value2: TextView = root.findViewById(R.id.value2)
    val unit2: TextView = root.findViewById(R.id.unit2)
    val trend2: TextView = root.findViewById(R.id.trend2)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            LowDealRateStatusBinding(inflater.inflate(R.layout.low_deal_rate_status, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
