/*
 * A folded card that shows a county-order title and opens a scheme when tapped. Callers drive it
 * through bindRegion, which hides the card when the region is hidden or has no title, and
 * otherwise sets the title and installs a click listener. That listener hands the bound region to
 * onSwitchClick, which drops fast repeat taps before routing to the region's scheme.
 */
package com.didi.sdk.business.core.modesettings.view.widgets.countyorder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.didi.sdk.business.api.SchemeRouter
import com.didi.sdk.business.core.modesettings.R
import com.didi.sdk.business.core.modesettings.model.CountyOrder
import com.didi.sdk.foundation.tools.setTextSafe
import com.didi.sdk.tools.utils.FastClickUtil
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.widgets.KfTextView

/*
 * 县域快车订单
 *
 * 开关卡片 - [已折叠状态]
 */
class CountyOrderSwitchFoldView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    private val mTitleTv: KfTextView

    init {
        // Passing this as root attaches the layout to this view, so contentView is this
        // LinearLayout itself.
        val contentView = LayoutInflater.from(context).inflate(R.layout.hh_modesettings_layout_county_order_switch_fold, this)
        mTitleTv = contentView.findViewById(R.id.county_order_switch_fold_title_tv)
    }

    private fun onSwitchClick(region: CountyOrder.CountyRegion?, view: View, v: View) {
        if (FastClickUtil.isFastClick()) return
        // If the region, its info or its scheme is null or empty, it returns and the tap does
        // nothing.
        val scheme = region?.countyInfo?.scheme?.takeIf { !TextUtil.isEmpty(it) } ?: return
        SchemeRouter.instance().open(view.context, scheme)
    }

    fun bindRegion(switchInfo: CountyOrder.CountyRegion?) {
        // && binds first: a hidden non-null region or an empty title gives GONE; a null region
        // falls to the title check.
        if (switchInfo != null && !switchInfo.isVisible || TextUtil.isEmpty(switchInfo?.countyInfo?.title)) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE

        // 绑定文案
        mTitleTv.setTextSafe(switchInfo?.countyInfo?.title)

        // 绑定点击事件
        setOnClickListener { onSwitchClick(switchInfo, this, it) }
    }
}
