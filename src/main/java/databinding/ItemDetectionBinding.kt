/*
 * Only inflate builds it: the view is inflated against parent without attaching, then added by
 * hand when attachToParent is true and parent is not null.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.tools.widgets.KfTextView

/**
 * The views of item_detection as the other row version names them: title, subtitle and action button.
 */
class ItemDetectionBinding private constructor(val root: View) {
    val titleText: TextView = root.findViewById(R.id.titleView)
    val subtitleText: TextView = root.findViewById(R.id.subtitleText)
    val actionButton: KfTextView = root.findViewById(R.id.actionButton)

    companion object {
        // Passing parent lets its layout params apply even when the view is not attached.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemDetectionBinding(inflater.inflate(R.layout.item_detection, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
