/*
 * HostActivity adds nothing to AddressHost.HostActivity, so any such activity qualifies.
 */
package host

import addresshost.AddressHost

/**
 * 通勤页的宿主
 */
interface HostContract {
    interface HostActivity : AddressHost.HostActivity
}
