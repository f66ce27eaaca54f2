/*
 * Builds a fresh CheckResult from link properties and publishes a snapshot of it to
 * AddressMapper.result. Each enabled IP-version check must pass before NAT64 prefix detection
 * runs. A failed check ends early and leaves the later fields unset.
 */
package s50

import android.net.LinkProperties
import com.didiglobal.teemo.ipstack.Nat64PrefixUtil

internal object Nat64Checker {

    fun check(properties: LinkProperties?) {
        val result = CheckResult()

        try {
            // return@check leaves only this block, so the finally still publishes.
            run check@{
                if (Config.isIpv6Enabled()) {
                    result.ipv6Detected = Ipv6LinkChecker.check(properties)
                    if (!result.ipv6Detected) return@check
                }

                if (Config.isIpv4Enabled()) {
                    result.ipv4Detected = Ipv4LinkChecker.Checker.check(properties)
                    if (!result.ipv4Detected) return@check
                }

                val prefixUtil = Nat64PrefixUtil()
                result.hasNat64Prefix = prefixUtil.detect(properties)
                // Detection still runs when the prefix check is disabled; only the flag is
                // cleared, and the prefix and errors are kept.
                if (!Config.isNat64PrefixCheckEnabled()) {
                    result.hasNat64Prefix = false
                }
                result.nat64Prefix = prefixUtil.prefix()
                result.appendError(prefixUtil.errorMessage())
            }
        } catch (e: Throwable) {
            result.appendError(e.message ?: "")
        } finally {
            // Publishing in finally replaces the mapper's result even after failures or early
            // exits.
            AddressMapper.result = result.snapshot()
        }
    }

}
