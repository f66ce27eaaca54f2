package homeside

import androidx.fragment.app.Fragment

/**
 * The home side panel.
 */
open class HomeSideFragment : Fragment(), HomeSidePage
