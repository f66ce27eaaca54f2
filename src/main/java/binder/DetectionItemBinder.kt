/*
 * Binds each DetectionModel.Item into a RecyclerView row for a multitype adapter.
 * onCreateViewHolder inflates ItemDetectionBinding into a Holder, and onBindViewHolder fills in
 * the title, subtitle and action button and records a show event. Tapping the button calls
 * LaunchUtils.launch with the application context and logs a click.
 */
package binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.BusinessContextManager
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.tools.utils.LaunchUtils
import databinding.ItemDetectionBinding
import me.drakeet.multitype.ItemViewBinder
import model.DetectionModel
import tracking.DetectionTracker

class DetectionItemBinder : ItemViewBinder<DetectionModel.Item, DetectionItemBinder.Holder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
      return Holder(ItemDetectionBinding.inflate(inflater,parent,false))
    }

    override fun onBindViewHolder(holder: Holder, item: DetectionModel.Item) {
        // This runs on every bind, so a recycled row that scrolls back into view is tracked again.
        DetectionTracker.trackItemShow(1, item.id)

       holder.binding.titleText.setText(item.title)
       holder.binding.subtitleText.setText(item.subtitle)

        holder.binding.actionButton.apply {
            visibility= View.VISIBLE
            setTextColor(resources.getColor(R.color.white))
            text = item.button?.text
            setBackgroundResource(R.drawable.hh_state_detection_bg_item_strong_solid_button)
            //点击按钮
            setOnClickListener {

                LaunchUtils.launch(BusinessContextManager.getInstance().appContext, null)

                // When the item has no button, the click event gets an empty label.
                DetectionTracker.trackItemClick(1,item.id,item.button?.text?: "")

            }
        }

    }

    class Holder(val binding: ItemDetectionBinding): RecyclerView.ViewHolder(binding.root)
}
