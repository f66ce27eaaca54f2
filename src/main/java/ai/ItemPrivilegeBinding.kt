/*
 * Binds the privilege item layout: inflate creates the row view, and the fields look up its three
 * text views once, at construction.
 */
package ai

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.didi.sdk.business.core.home.R

/**
 * The views of item_privilege: title, description and value.
 */
class ItemPrivilegeBinding private constructor(val root: View) {
    val titleView: TextView = root.findViewById(R.id.titleView)
    val descView: TextView = root.findViewById(R.id.descView)
    val valueView: TextView = root.findViewById(R.id.valueView)

    companion object {
        // Inflates without attaching, then adds the view to the parent only when attachToParent is
        // set; a null parent skips the add.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemPrivilegeBinding(inflater.inflate(R.layout.item_privilege, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
