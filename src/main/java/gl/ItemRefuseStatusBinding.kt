/*
 * Gives typed access to the views of item_refuse_status, found by id once at construction. They
 * come in the same groups as RefuseStatus.Item: a head image, a title and subtitle, a value with
 * info text, icon and more-icon, and the sub-item area. inflate() is the only way to get one. It
 * inflates without attaching and adds the root to the parent only when asked.
 */
package gl

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.tools.widgets.NetImageView

/**
 * The views of item_refuse_status: head, value with its link, one or two sub-items.
 */
class ItemRefuseStatusBinding private constructor(val root: View) {
    /**
     * An id absent from the layout makes construction throw rather than leave a null field.
     */
    val layoutItem: View = root.findViewById(R.id.layoutItem)
    val layoutHead: View = root.findViewById(R.id.layoutHead)
    val ivHead: NetImageView = root.findViewById(R.id.ivHead)
    val tvTitle: TextView = root.findViewById(R.id.tvTitle)
    val tvSubtitle: TextView = root.findViewById(R.id.tvSubtitle)
    val ivIcon: NetImageView = root.findViewById(R.id.ivIcon)
    val tvValue: TextView = root.findViewById(R.id.tvValue)
    val tvInfo: TextView = root.findViewById(R.id.tvInfo)
    val ivMore: NetImageView = root.findViewById(R.id.ivMore)
    /**
     * layoutSingle and the tvSingle views form the one-sub-item variant: title, subtitle, value
     * and link.
     */
    val layoutSingle: View = root.findViewById(R.id.layoutSingle)
    val tvSingleTitle: TextView = root.findViewById(R.id.tvSingleTitle)
    val tvSingleSubtitle: TextView = root.findViewById(R.id.tvSingleSubtitle)
    val tvSingleValue: TextView = root.findViewById(R.id.tvSingleValue)
    val tvSingleLink: TextView = root.findViewById(R.id.tvSingleLink)
    /**
     * layoutDouble and the tvFirst and tvSecond views form the two-sub-item variant, each cell
     * with the same four texts.
     */
    val layoutDouble: View = root.findViewById(R.id.layoutDouble)
    val tvFirstTitle: TextView = root.findViewById(R.id.tvFirstTitle)
    val tvFirstSubtitle: TextView = root.findViewById(R.id.tvFirstSubtitle)
    val tvFirstValue: TextView = root.findViewById(R.id.tvFirstValue)
    val tvFirstLink: TextView = root.findViewById(R.id.tvFirstLink)
    val tvSecondTitle: TextView = root.findViewById(R.id.tvSecondTitle)
    val tvSecondSubtitle: TextView = root.findViewById(R.id.tvSecondSubtitle)
    val tvSecondValue: TextView = root.findViewById(R.id.tvSecondValue)
    val tvSecondLink: TextView = root.findViewById(R.id.tvSecondLink)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemRefuseStatusBinding(inflater.inflate(R.layout.item_refuse_status, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
