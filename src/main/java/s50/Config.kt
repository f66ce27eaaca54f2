package s50

import com.didichuxing.apollo.sdk.Apollo

/**
 * The NAT64 settings: the toggle named by setApolloName (off unless set) and its params
 * ipv6_check, ipv4_check, prefix_check (1 = run that stage, the default; 0 = skip it).
 */
internal object Config {

    @Volatile
    private var apolloName: String? = null

    fun setApolloName(name: String) {
        apolloName = name
    }

    fun isEnabled(): Boolean = apolloName?.let { Apollo.getToggle(it).allow() } ?: false

    fun isIpv6Enabled(): Boolean = param("ipv6_check")

    fun isIpv4Enabled(): Boolean = param("ipv4_check")

    fun isNat64PrefixCheckEnabled(): Boolean = param("prefix_check")

    private fun param(key: String): Boolean {
        val experiment = apolloName?.let { Apollo.getToggle(it).experiment } ?: return true
        return experiment.getInt(key, 1) == 1
    }
}
