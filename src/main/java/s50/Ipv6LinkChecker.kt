package s50

import android.net.LinkProperties
import com.peltelin.driver.util.DeviceUtils
import java.net.Inet6Address

internal object Ipv6LinkChecker : LinkChecker {

    // True only if at least one address has a host address and all such addresses are IPv6
    override fun check(properties: LinkProperties?): Boolean {
        if (properties == null) return false
        var ipv6Detected = false
        properties.linkAddresses
                .map {
                    it.address
                }
                .forEach {
                    val hostAddress = DeviceUtils.getHostAddress(it)
                    // Addresses without a host address are skipped, so they neither count nor
                    // disqualify.
                    if (!hostAddress.isNullOrEmpty()) {
                        if (it is Inet6Address) {
                            ipv6Detected = true
                        } else {
                            // Returns from check itself, so one usable non-IPv6 address fails the
                            // whole link.
                            return false
                        }
                    }
                }

        return ipv6Detected
    }

}
