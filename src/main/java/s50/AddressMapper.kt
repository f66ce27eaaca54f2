/*
 * Rewrites IPv4 addresses as IPv6 addresses under a NAT64 prefix, using the CheckResult that
 * Nat64Checker publishes into result. initApollo registers a listener at most once; on cache load
 * it sets the config name and, if enabled, starts ApolloBridge. mapAddresses clears the per-thread
 * records and then maps each address. mapAddress logs every synthesized address and the result it
 * used in thread-locals. collectDebugInfo reads and then clears those thread-locals, so it reports
 * only the calling thread's latest batch.
 */
package s50

import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.apollo.sdk.observer.OnCacheLoadedListener
import com.peltelin.driver.util.DeviceUtils
import java.net.Inet6Address
import java.net.InetAddress
import java.util.concurrent.atomic.AtomicBoolean

@RequiresApi(Build.VERSION_CODES.M)
internal object AddressMapper {

    /**
     * Guards initApollo so the cache listener is added at most once.
     */
    private val inited = AtomicBoolean(false)

    @Volatile
    var result: CheckResult = CheckResult.Factory.create()
        set(value) {
            field = value
        }

    /**
     * These per-thread records of the latest mapping batch are visible only to their own thread
     * until mapAddresses or collectDebugInfo clears them.
     */
    private val localList = ThreadLocal<MutableList<String>>()
    private val localResult = ThreadLocal<CheckResult>()

    fun initApollo(context: Context, apolloName: String) {
        if (inited.compareAndSet(false, true)) {
            Apollo.addCacheLoadedListener(CacheLoadedListener(apolloName, context))
        }
    }

    private class CacheLoadedListener(
            private val apolloName: String,
            private val context: Context) : OnCacheLoadedListener {

        override fun onCacheLoaded() {
            // The listener is removed first, so this setup runs on only the first cache load it
            // sees.
            Apollo.removeCacheLoadedListener(this)
            Config.setApolloName(apolloName)

            if (Config.isEnabled()) {
                ApolloBridge.initApollo(context)
            }
        }

    }

    fun collectDebugInfo(): List<String> {
        return if (Config.isEnabled()) {
            val ipv6 = localResult.get()?.ipv6Info ?: "no"
            val ipv4 = localResult.get()?.ipv4Info ?: "no"
            val mappedList = localList.get()?.toString() ?: "[]"

            localList.remove()
            localResult.remove()

            listOf(ipv6, ipv4, mappedList)
        } else {
            listOf("", "", "")
        }
    }

    fun reset() {
        result = CheckResult.Factory.create()
    }

    fun mapAddresses(ipAddresses: List<InetAddress>): List<InetAddress> {
        localList.remove()
        localResult.remove()

        return ipAddresses.map {
            return@map mapAddress(it)
        }
    }

    fun mapAddress(address: InetAddress): InetAddress {
        // IPv6 addresses pass through unchanged, and so does every address when the config is
        // disabled.
        if (Config.isEnabled() && address !is Inet6Address) {
            try {
                if (result.hasNat64Prefix && result.nat64Prefix.isNotEmpty()) {
                    val ipv4 = DeviceUtils.getHostAddress(address)

                    // Embed the four IPv4 octets as hex groups after the NAT64 prefix
                    val ipv4Seqs = ipv4?.split(".")
                    if (ipv4Seqs != null && ipv4Seqs.size == 4) {
                        val hexIpv4 = StringBuilder()
                        hexIpv4.append(result.nat64Prefix)
                        val ipv4SeqsCount = ipv4Seqs.size
                        for (index in 0 until ipv4SeqsCount) {
                            var hex = ipv4Seqs[index].toInt().toString(16)
                            if (hex.length == 1) {
                                hexIpv4.append("0")
                            }
                            hexIpv4.append(hex)

                            if (index != ipv4Seqs.size - 1 && (index % 2 == 1)) {
                                hexIpv4.append(":")
                            }
                        }

                        val mapped = InetAddress.getByName(hexIpv4.toString())

                        if (localList.get() == null) {
                            localList.set(mutableListOf())
                        }
                        localList.get()!!.add(DeviceUtils.getHostAddress(mapped)!!)

                        // Keeps the first result used in this batch, even if result is replaced
                        // mid-batch.
                        if (localResult.get() == null) {
                            localResult.set(result)
                        }

                        return mapped
                    }
                }
            } catch (e: Throwable) {
                // Any failure, such as a non-numeric octet or text that cannot be parsed, is
                // recorded and the original address is returned.
                result.appendError("map error:${e.message}")
                if (localResult.get() == null) {
                    localResult.set(result)
                }

                return address
            }
        }

        return address
    }

}
