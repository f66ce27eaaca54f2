/*
 * Binds a HomeMsg to a home-list message card: title and content, an optional push time, tips read
 * from the message's JSON extension value, and an optional action button. bindData runs the field
 * binders first and updateTitleLayout last, because the title width and time visibility depend on
 * whether the button ended up visible. applyThemeStyle runs once in create, so a holder keeps the
 * style chosen when it was built. Clicks on the card or the button are forwarded with the last
 * bound message.
 */
package homemsg

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import background.BackgroundHelper
import com.didi.sdk.business.api.BusinessContext
import com.didi.sdk.business.api.HomeStyleService
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.component.widgets.msg.HomeMsgCardContentView
import com.didi.sdk.business.core.home.component.widgets.msg.HomeMsgCardTitleView
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.foundation.tools.getDimenPx
import com.didi.sdk.tools.utils.DateFormatUtil
import com.didi.sdk.tools.utils.LayoutParamsUtil
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.widgets.KfTextView
import com.google.gson.JsonParser
import shape.ShapeStyle

open class HomeNormalNewMsgViewHolder
constructor(itemView: View) : BaseMsgViewHolder(itemView), View.OnClickListener {
    private val msgContainerView = itemView.findViewById<RelativeLayout>(R.id.msg_card_container)
    private val msgBgImageView = itemView.findViewById<ImageView>(R.id.msg_bg_image_view)
    private val labelView = itemView.findViewById<KfTextView>(R.id.msg_card_label_view)
    private val titleView = itemView.findViewById<HomeMsgCardTitleView>(R.id.msg_card_title_view)
    private val contentView = itemView.findViewById<HomeMsgCardContentView>(R.id.msg_card_content_view)
    private val tipsTextView = itemView.findViewById<KfTextView>(R.id.msg_card_tips_view)

    private val timeTextView = itemView.findViewById<KfTextView>(R.id.tv_time)

    // The apply block registers this holder as the click listener for both the button and the
    // whole card; onClick tells them apart by view id.
    private val btnView = itemView.findViewById<KfTextView>(R.id.tv_btn).apply {
        setOnClickListener(this@HomeNormalNewMsgViewHolder)
        itemView.setOnClickListener(this@HomeNormalNewMsgViewHolder)
    }
    // Last bound message: bindData compares against it to skip rebinding, and onClick forwards it,
    // so clicks expect bindData to have run.
    private var currentMsg: HomeMsg? = null

    private fun updateTitleLayout() {
        // This reads the visibility that bindActionButton just set. With a button shown, the time
        // is hidden and the title is capped at 10 ems; without one, the title gets the wider
        // 16/16/28 setting.
        if (btnView?.isVisible == true) {
            if (timeTextView.isVisible) {
                timeTextView.visibility = View.GONE
            }
            titleView.setMaxEms(TITLE_MAX_EMS_10)
        } else {
            titleView.setMaxEms(TITLE_MAX_EMS_16, TITLE_MAX_EMS_16, TITLE_MAX_EMS_28)
        }

        // The title's spacing depends on whether the label is shown
        if (labelView.visibility == View.GONE) {
            LayoutParamsUtil.setMarginStart(titleView, getDimenPx(R.dimen._20_dp))
        } else {
            LayoutParamsUtil.setMarginStart(titleView, getDimenPx(R.dimen._15_dp))
        }
    }

    fun applyThemeStyle() {

        // When custom style is off, the layout's default background and colors stay as they are.
        if (!HomeStyleService.get().isCustomStyleEnabled()) {
            return
        }
        // The gradient card background set below replaces the background image, so the image is
        // hidden.
        msgBgImageView.visibility = View.GONE

        val context: Context = BusinessContext.get().appContext

        timeTextView.setTextColor(ContextCompat.getColor(context, R.color.color_793F03))

        tipsTextView.setTextColor(ContextCompat.getColor(context, R.color.color_793F03))

        val cardBg = ShapeStyle.Builder()
            .setCornerRadius(12)
            .setStrokeColor(ContextCompat.getColor(context, R.color.color_F7DDB7))
            .setStrokeWidth(1)
            .setStartColor(ContextCompat.getColor(context, R.color.color_FFF9E5))
            .setEndColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_FEFCF7
                )
            )
            .setOrientation(GradientDrawable.Orientation.TOP_BOTTOM)
            .build()

        BackgroundHelper.applyShapeBackground(
            msgContainerView,
            R.drawable.hh_home_shape_home_msg_card_bg,
            false,
            cardBg
        )

        BackgroundHelper.applyTintBackground(
            btnView,
            R.drawable.hh_home_shape_home_msg_card_btn_bg,
            false,
            2,
            ContextCompat.getColor(context, R.color.color_FA8002),
            ContextCompat.getColor(context, R.color.color_FA8002)
        )
    }





    private fun bindTime(pushTimeInSeconds: Long): KfTextView {
        val textView = timeTextView
        // Non-positive times hide the view, as does a null from format. Otherwise seconds are
        // multiplied by 1000 to get milliseconds before formatting, e.g. 1,000 becomes 1,000,000.
        pushTimeInSeconds.takeIf { it > 0 }
            ?.let { DateFormatUtil.format(it * 1000, "MM月dd日 HH:mm") }
            ?.let {
                textView.text = it
                textView.visibility = View.VISIBLE
            }
            ?: run { textView.visibility = View.GONE }
        return textView
    }



    override fun bindData(msgHH: HomeMsg) {
        // Skips rebinding when the incoming message equals the one already shown, which also keeps
        // updateTitleLayout from running again.
        if (currentMsg == msgHH) return
        currentMsg = msgHH

        titleView.setTitleText(msgHH.mTitle, msgHH.mSubTitle)
        // Only messages from these two sources get the content's line auto-adjust set to 1.
        if (msgHH.mSource == "kfdriver_location_permission_home_msg" || msgHH.mSource  == "hh_home_float_permission_home_msg"){
            contentView.setTextLineAutoAdjust(1)
        }
        contentView.setContentText(msgHH.mText, msgHH.mSubText)
        bindTime(msgHH.mPushTimeInSeconds)

        bindTips(msgHH)

        bindActionButton(msgHH.mActionButton)

        // Must run after bindTime and bindActionButton, because it may hide the time that bindTime
        // just showed.
        updateTitleLayout()
    }

    private fun bindActionButton(btnInfo: HomeMsg.ActionButton?): KfTextView {
        val textView = btnView
        // A null button, null text or empty text hides the button; otherwise the button shows the
        // text.
        btnInfo?.mText
            ?.takeIf { !TextUtil.isEmpty(it) }
            ?.let {
                textView.text = it
                textView.visibility = View.VISIBLE
            }
            ?: run { textView.visibility = View.GONE }
        return textView
    }

    private fun bindTips(msgHH: HomeMsg) {

        // Any failure ends in null and hides the tips. Failures include a null or malformed value,
        // a non-object root, or a missing "third_text" key, since get returns null and asString
        // then throws.
        val text: String? = runCatching {
            JsonParser().parse(msgHH.mExtendValue).asJsonObject.get("third_text").asString
        }.getOrNull()

        text?.takeIf { !TextUtil.isEmpty(it) }
            ?.let {
                tipsTextView.text = it
                tipsTextView.visibility = View.VISIBLE
            }
            ?: run { tipsTextView.visibility = View.GONE }
    }


    override fun onClick(v: View) {
        when (v.id) {
            // Card and button clicks go to different callbacks; clicks from any other view are
            // ignored.
            itemView.id -> onItemClick(currentMsg!!)
            btnView.id -> onBtnClick(currentMsg!!)
            else -> {}
        }
    }

    companion object {
        private const val TITLE_MAX_EMS_10 = 10
        private const val TITLE_MAX_EMS_16 = 16
        private const val TITLE_MAX_EMS_28 = 28

        fun create(
            layoutInflater: LayoutInflater,
            root: ViewGroup?
        ): HHHomeListAdapter.BaseViewHolder {
            // Inflates without attaching to root, which leaves attaching to the list, then applies
            // the theme once.
            return HomeNormalNewMsgViewHolder(
                layoutInflater.inflate(
                    LAYOUT_ID,
                    root,
                    false
                )
            )
                .apply { applyThemeStyle() }
        }

        @JvmStatic
        val LAYOUT_ID: Int = R.layout.hh_home_layout_normal_msg_cardview
    }
}
