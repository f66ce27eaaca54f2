package s50

import android.net.LinkProperties

/**
 * One stage of the NAT64 check over a network's link properties.
 */
internal interface LinkChecker {
    fun check(properties: LinkProperties?): Boolean
}
