/*
 * Binds each state-detection entry to a list row showing its title, time formatted for the app's
 * language, and detail content, and reports a show event on every bind. A tap on the content
 * stores the row's adapter position and, on the first tap only, registers one listener with the
 * detect manager. When that listener hears of a success, it takes the stored position, clears it,
 * shows a toast and passes the position to the callback. The stored position is the only state
 * shared between taps and listener events, so a success counts only after a tap.
 */
package pl

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.view.toast.ToastUtil
import com.didi.sdk.tools.utils.ClickUtils
import com.didi.sdk.tools.utils.TextUtil

import fl.StateDetectModel

import gl.StateDetectItemBinding

import hl.StateDetectTracker

import me.drakeet.multitype.ItemViewBinder

import wg.DetectManager
import wg.StateDetectHelper

internal class StateDetectItemBinder(val callback: (Int) -> Unit) : ItemViewBinder<StateDetectModel.Item, StateDetectItemBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = StateDetectItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     * Passes straight to the base class, so payloads get no partial-update handling here.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: StateDetectModel.Item, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, item, payloads)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: StateDetectModel.Item) {
        // Runs on every bind, so a row scrolled back into view reports again.
        StateDetectTracker.reportShow(scene = 0, entryId = item.id)
        holder.binding.apply {
            title.text = item.title
            time.text = TextUtil.formatTime(item.time, BusinessApi.instance().languageCode())
            content.text = item.detail?.content
            content.setOnClickListener {
                // Rapid repeated taps are dropped, so each accepted tap records its position and
                // sends one click report.
                if (!ClickUtils.isFastClick) {
                    // If the holder is detached this is NO_POSITION, which the success handler
                    // later ignores.
                    onDetectSuccess(holder.adapterPosition)
                    StateDetectTracker.reportClick(
                        scene = 0,
                        entryId = item.id,
                        reason = item.detail?.content.orEmpty()
                    )
                }
            }
        }
    }

    /**
     * Last tapped position waiting for a success; NO_POSITION means nothing is pending.
     */
    private var pendingPos = RecyclerView.NO_POSITION
    private var listenerAdded = false

    private val detectListener = object : StateDetectHelper.Listener {
        override fun onSuccess(activity: Activity?) {
            val pos = pendingPos
            if (pos == RecyclerView.NO_POSITION) return
            // Cleared before the callback, so tapping row 3 and then getting two successes gives
            // callback(3) once.
            pendingPos = RecyclerView.NO_POSITION
            ToastUtil.showToast(R.string.hh_state_detection_new_state_detect_message_notify_success)
            callback(pos)
        }

        // A failure leaves the position pending, so a later success still reports it.
        override fun onFailure(activity: Activity?) {
        }
    }

    // Registers one listener once; a success shows a toast and passes the latest tapped position to
    // the callback, once per tap.
    private fun onDetectSuccess(pos: Int) {
        pendingPos = pos
        if (!listenerAdded) {
            listenerAdded = true
            DetectManager.instance().addListener(detectListener)
        }
    }

    class ViewHolder(val binding: StateDetectItemBinding) : RecyclerView.ViewHolder(binding.root)

}
