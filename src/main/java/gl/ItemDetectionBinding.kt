/*
 * Gives typed access to the title, duration and action views of item_detection, each found by id
 * once at construction. inflate() is the only way to get one. It inflates against the parent
 * without attaching, then adds the root only when attachToParent is true.
 */
package gl

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.tools.widgets.KfTextView

/**
 * The views of item_detection: title, duration and action button.
 */
class ItemDetectionBinding private constructor(val root: View) {
    val titleView: TextView = root.findViewById(R.id.titleView)
    val durationView: TextView = root.findViewById(R.id.durationView)
    val actionButton: KfTextView = root.findViewById(R.id.actionButton)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemDetectionBinding(inflater.inflate(R.layout.item_detection, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
