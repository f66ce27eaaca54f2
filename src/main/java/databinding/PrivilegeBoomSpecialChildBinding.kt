/*
 * Gives typed access to the views of privilege_boom_special_child, each found by id once at
 * construction. inflate() is the only way to get one. It inflates the layout against the parent
 * without attaching it, then adds it only when attachToParent is true. A null parent leaves the
 * root unattached.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.core.home.R
import com.didi.sdk.tools.widgets.NetImageView
import tag.TagFlowLayout

/**
 * The views of privilege_boom_special_child: icon, title, description, tags and tips.
 */
class PrivilegeBoomSpecialChildBinding private constructor(val root: View) {
    val title: TextView = root.findViewById(R.id.title)
    val nivOrderCategoryIcon: NetImageView = root.findViewById(R.id.nivOrderCategoryIcon)
    val desc: TextView = root.findViewById(R.id.desc)
    val tagFlow: TagFlowLayout = root.findViewById(R.id.tagFlow)
    val tipContainer: LinearLayout = root.findViewById(R.id.tipContainer)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            PrivilegeBoomSpecialChildBinding(inflater.inflate(R.layout.privilege_boom_special_child, parent, false)
                .also { if (attachToParent) parent?.addView(it) })
    }
}
