/*
 * Binds a DetectionModel.Item into a list row for a multitype RecyclerView adapter.
 * onCreateViewHolder inflates the row binding, and onBindViewHolder records a show event and fills
 * the title and the formatted duration. It shows the action button only when the item's action has
 * non-empty text. A click opens the action's scheme through SchemeRouter when one is set, then
 * records a click event.
 */
package kl

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.AppConfig
import com.didi.sdk.business.api.SchemeRouter
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.widgets.KfTextView
import fl.DetectionModel
import gl.ItemDetectionBinding
import hl.Tracker
import me.drakeet.multitype.ItemViewBinder

class ActionButtonBinder(private val context: Context) :
    ItemViewBinder<DetectionModel.Item, ActionButtonBinder.Holder>() {

    class Holder(val binding: ItemDetectionBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val binding = ItemDetectionBinding.inflate(inflater, parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, item: DetectionModel.Item) {
        // This runs on every bind, so a row that scrolls back into view records another show
        // event.
        Tracker.trackShow(1, item.id)
        holder.binding.apply {
            titleView.text = item.title
            durationView.text = TextUtil.formatWithUnit(
                item.duration, AppConfig.getInstance().durationUnit
            )
        }
        val action = item.action
        // The safe call yields null when action is missing, so showAction is false for a null
        // action and for null or empty text.
        val showAction = !TextUtils.isEmpty(action?.text)
        holder.binding.apply {
            if (showAction) {
                val button: KfTextView = actionButton
                button.visibility = View.VISIBLE
                button.apply {
                    setTextColor(resources.getColor(R.color.color_333333))
                    text = action?.text
                    setBackgroundResource(R.drawable.hh_state_detection_bg_item_strong_stroke_button)
                    setOnClickListener {
                        if (!TextUtils.isEmpty(item.action?.scheme)) {
                            item.action?.scheme?.let { SchemeRouter.getInstance().open(context, it) }
                        }
                        // The click is tracked even when no scheme was opened, with an empty
                        // string used when the text is missing.
                        Tracker.trackClick(1, item.id, item.action?.text ?: "")
                    }
                }
            } else {
                // Holders are recycled, so hiding the button here keeps a row from showing a
                // button left over from an earlier item.
                actionButton.visibility = View.GONE
            }
        }
    }
}
