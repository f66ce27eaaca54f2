/*
 * Renders one RefuseStatus.Item as a RecyclerView row for a multitype adapter. onCreateViewHolder
 * inflates the binding, and onBindViewHolder fills in the title, value, info link, up to two
 * sub-item panels and an optional styled head, reporting a show event to Tracker on every bind. A
 * row click opens the item's info url through SchemeRouter when one is present, and it also
 * reports a click. Holders are recycled, so the ViewHolder captures the title size, typeface and
 * head background at inflation. A row without a head can then be put back to those values after an
 * earlier bind styled it.
 */
package pl

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.ApiConfig
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.SchemeRouter
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.foundation.tools.dimen
import com.didi.sdk.foundation.tools.gradientBackground
import com.didi.sdk.foundation.tools.parseColor
import com.didi.sdk.foundation.tools.solidBackground
import com.didi.sdk.tools.utils.TextUtil
import fl.RefuseStatus
import gl.ItemRefuseStatusBinding
import hl.Tracker
import me.drakeet.multitype.ItemViewBinder

/**
 * mContext supplies the tint colour lookup and is the context used for routing on click.
 */
class HighRefuseStatusViewBinder(private val mContext: Context) : ItemViewBinder<RefuseStatus.Item, HighRefuseStatusViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemRefuseStatusBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: RefuseStatus.Item) {
        // This runs on every bind, so a row that is scrolled back into view reports a show again.
        Tracker.onShow(0, item.type)
        holder.binding.run {
            tvTitle.text = item.title
            tvSubtitle.text = item.subtitle
            tvValue.text = TextUtil.formatValue(item.info?.value,
                    ApiConfig.instance().currency)

            // The info text and the more-arrow are shown only when the url is non-empty, which is
            // the only case where a click navigates.
            if (TextUtils.isEmpty(item.info?.url)) {
                tvInfo.visibility = View.GONE
            } else {
                tvInfo.visibility = View.VISIBLE
            }
            tvInfo.text = item.info?.text

            ivIcon.load(item.info?.iconUrl)
            try {
                // A failing colour lookup is logged and swallowed, so the rest of the row still
                // binds.
                ivMore.imageTintList = AppCompatResources.getColorStateList(mContext, R.color.main_color)
            } catch (e: Exception) {
                ApiLogger.getInstance().error("HighRefuseStatusViewBinder ivMore imageTintList failed")
                e.printStackTrace()
            }
            if (TextUtils.isEmpty(item.info?.url)) {
                ivMore.visibility = View.GONE
            } else {
                ivMore.visibility = View.VISIBLE
            }

            // The listener is replaced on each bind, so it always captures the item currently
            // shown rather than a recycled one.
            layoutItem.setOnClickListener { onItemClick(item, this@HighRefuseStatusViewBinder, it) }
            // A null subItems list gives a null size and falls to else, as do three or more
            // entries. Either way both panels are hidden. A size of 2 fills the First and Second
            // panels.
            when (item.subItems?.size) {
                1 -> {
                    layoutSingle.visibility = View.VISIBLE
                    layoutDouble.visibility = View.GONE
                    tvSingleTitle.text = item.subItems[0].title
                    tvSingleSubtitle.text = item.subItems[0].subtitle
                    tvSingleValue.text = item.subItems[0].value
                    tvSingleLink.text = item.subItems[0].url
                }
                2 -> {
                    layoutSingle.visibility = View.GONE
                    layoutDouble.visibility = View.VISIBLE
                    tvFirstTitle.text = item.subItems[0].title
                    tvFirstSubtitle.text = item.subItems[0].subtitle
                    tvFirstValue.text = item.subItems[0].value
                    tvFirstLink.text = item.subItems[0].url
                    tvSecondTitle.text = item.subItems[1].title
                    tvSecondSubtitle.text = item.subItems[1].subtitle
                    tvSecondValue.text = item.subItems[1].value
                    tvSecondLink.text = item.subItems[1].url
                }
                else -> {
                    layoutSingle.visibility = View.GONE
                    layoutDouble.visibility = View.GONE
                }
            }

            item.head?.run {
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
                tvTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                ivHead.load(imageUrl)
                // A head colour that resolves to white gets a plain white fill. Any other colour
                // gets a top-to-bottom gradient.
                val bg = parseColor(color, Color.WHITE)
                if (bg == Color.WHITE) {
                    layoutHead.background = GradientDrawable().solidBackground(Color.WHITE)
                } else {
                    // The mask keeps the RGB and cuts the alpha. An opaque 0xFFFF5500 becomes
                    // 0x20FF5500 and fades into white, with all four corners rounded by this same
                    // radius.
                    val radius = dimen(R.dimen._12_dp)
                    // translucent tint of the head colour fading into white
                    layoutHead.background = GradientDrawable().gradientBackground((bg and 0x20FFFFFF), Color.WHITE, GradientDrawable.Orientation.TOP_BOTTOM, radius, radius, radius, radius)
                }
            }
            // A reused holder may still carry head styling from an earlier item, so a headless
            // item restores the captured defaults.
            if (item.head == null) {
                // textSize was captured in pixels, so the PX unit restores it exactly.
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultTitleSize)
                tvTitle.typeface = holder.defaultTitleTypeface
                ivHead.load(null)
                layoutHead.background = holder.defaultHeadBackground
            }
        }
    }

    /**
     * binder is used only for its mContext.
     */
    private fun onItemClick(item: RefuseStatus.Item, binder: HighRefuseStatusViewBinder, view: View) {
        if (!TextUtils.isEmpty(item.info?.url)) {
            item.info?.url?.let { SchemeRouter.getInstance().open(binder.mContext, it) }
        }
        // The click is reported even when there is no url, and missing text is sent as an empty
        // string.
        Tracker.onClick(0, item.type, item.info?.text ?: "")
    }

    /**
     * The defaults are read once at construction, before any bind can alter them.
     */
    class ViewHolder(val binding: ItemRefuseStatusBinding) : RecyclerView.ViewHolder(binding.root) {
        val defaultTitleSize = binding.tvTitle.textSize
        val defaultTitleTypeface: Typeface? = binding.tvTitle.typeface
        val defaultHeadBackground = binding.layoutHead.background
    }
}
