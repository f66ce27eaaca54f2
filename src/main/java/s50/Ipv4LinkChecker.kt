package s50

import android.net.LinkProperties
import java.net.Inet4Address

internal class Ipv4LinkChecker {

    /**
     * True when no route of the link leads to an IPv4 destination, so IPv4 literals can only be
     * reached through NAT64.
     */
    companion object Checker : LinkChecker {
        override fun check(properties: LinkProperties?): Boolean {
            if (properties == null) return false
            return properties.routes.none { it.destination.address is Inet4Address }
        }
    }
}
