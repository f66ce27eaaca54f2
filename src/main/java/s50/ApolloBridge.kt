/*
 * Registers one NAT64 listener per process. The first initApollo call registers a network callback
 * built with no added criteria, and from then on each link-property change is passed to
 * Nat64Checker.
 */
package s50

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkRequest
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Registers, once, the network listener that runs Nat64Checker on each change of link properties.
 */
internal object ApolloBridge {

    private val registered = AtomicBoolean(false)

    fun initApollo(context: Context) {
        // compareAndSet lets exactly one caller past, even when calls race, so a second callback
        // is never registered.
        if (!registered.compareAndSet(false, true)) return
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        manager.registerNetworkCallback(NetworkRequest.Builder().build(), object : ConnectivityManager.NetworkCallback() {
            override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
                Nat64Checker.check(linkProperties)
            }
        })
    }
}
