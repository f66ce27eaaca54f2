package msglist

import androidx.fragment.app.Fragment

/**
 * The message list.
 */
open class MsgListFragment : Fragment()
