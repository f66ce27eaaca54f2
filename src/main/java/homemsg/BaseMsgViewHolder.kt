package homemsg

import android.view.View
import com.didi.sdk.business.api.SchemeRouter
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.msg.api.model.HomeMsg

/**
 * A home message card: a click on the card or on its button opens the message's scheme, when it has one.
 */
abstract class BaseMsgViewHolder(itemView: View) : HHHomeListAdapter.BaseViewHolder(itemView) {

    open fun onItemClick(msg: HomeMsg) = openAction(msg)

    open fun onBtnClick(msg: HomeMsg) = openAction(msg)

    private fun openAction(msg: HomeMsg) {
        if (!msg.mScheme.isNullOrEmpty()) SchemeRouter.getInstance().open(itemView.context, msg.mScheme)
    }
}
