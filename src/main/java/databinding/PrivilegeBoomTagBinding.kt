/*
 * Wraps the privilege_boom_tag layout, whose root is itself the TextView, so tagText and root are
 * the same view.
 */
package databinding

import android.view.LayoutInflater
import android.widget.TextView
import com.didi.sdk.business.core.home.R

/**
 * The view of privilege_boom_tag: one tip line.
 */
class PrivilegeBoomTagBinding private constructor(val root: TextView) {
    val tagText: TextView = root

    companion object {
        /**
         * It is inflated with no parent, so the root's layout attributes are dropped.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            PrivilegeBoomTagBinding(inflater.inflate(R.layout.privilege_boom_tag, null, false) as TextView)
    }
}
