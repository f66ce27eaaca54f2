/*
 * Gives typed access to the title, time and content views of state_detect_item, found by id once
 * at construction. inflate() is the only way to get one, and it adds the root to the parent only
 * when attachToParent is true.
 */
package gl

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.didi.sdk.business.core.statedetection.R

/**
 * The views of state_detect_item: title, time and content.
 */
class StateDetectItemBinding private constructor(val root: View) {
    val title: TextView = root.findViewById(R.id.title)
    val time: TextView = root.findViewById(R.id.time)
    val content: TextView = root.findViewById(R.id.content)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            StateDetectItemBinding(inflater.inflate(R.layout.state_detect_item, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
