/*
 * Covers the NAT64 pieces. Ipv6LinkChecker accepts link properties only when they hold addresses
 * and every one of them is IPv6. Once the toggle allows it, AddressMapper puts IPv4 literals under
 * the detected prefix and leaves IPv6 ones as they are. On an IPv4-only link, Nat64Checker clears
 * the published result's flags, after which mapping passes addresses through unchanged.
 */
package s50

import android.net.LinkAddress
import android.net.LinkProperties
import com.didichuxing.apollo.sdk.Apollo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
class Nat64Test {

    /**
     * The prefix length is picked by address type: 64 when the literal has a colon, 24 otherwise.
     */
    private fun link(vararg addresses: String) = LinkProperties().apply {
        addresses.forEach { addLinkAddress(LinkAddress(InetAddress.getByName(it), if (":" in it) 64 else 24)) }
    }

    @Test
    fun ipv6CheckWantsOnlyIpv6Addresses() {
        // A link-local IPv6 address counts as IPv6 too.
        assertTrue(Ipv6LinkChecker.check(link("2001:db8::1", "fe80::1")))
        assertFalse(Ipv6LinkChecker.check(link("2001:db8::1", "10.0.0.2")))
        assertFalse(Ipv6LinkChecker.check(link()))
        assertFalse(Ipv6LinkChecker.check(null))
    }

    @Test
    fun ipv4LiteralsMapUnderTheFoundPrefixOnceEnabled() {
        Apollo.setToggle("nat64_test", """{"allow": true}""")
        AddressMapper.initApollo(RuntimeEnvironment.getApplication(), "nat64_test")
        AddressMapper.result = CheckResult().apply {
            hasNat64Prefix = true
            nat64Prefix = "64:ff9b:0:0:0:0:"
        }

        val mapped = AddressMapper.mapAddresses(listOf(InetAddress.getByName("192.0.2.1"), InetAddress.getByName("2001:db8::1")))
        // The IPv4 bytes are appended as hex: 192 and 0 give c000, and 2 and 1 give 0201, printed
        // as 201.
        assertEquals(listOf("64:ff9b:0:0:0:0:c000:201", "2001:db8:0:0:0:0:0:1"), mapped.map { it.hostAddress })
        // Entry 2 of the debug info lists the mapped addresses in brackets.
        assertEquals("[64:ff9b:0:0:0:0:c000:201]", AddressMapper.collectDebugInfo()[2])
    }

    @Test
    fun failedStageStillPublishesThePartialResult() {
        Apollo.setToggle("nat64_test", """{"allow": true}""")
        Config.setApolloName("nat64_test")
        // Starts with the prefix flag set, so the test can see the checker clear it.
        AddressMapper.result = CheckResult().apply { hasNat64Prefix = true }

        Nat64Checker.check(link("10.0.0.2"))
        assertFalse(AddressMapper.result.ipv6Detected)
        assertFalse(AddressMapper.result.hasNat64Prefix)
        // With no prefix left, the IPv4 address comes back unchanged.
        assertEquals(InetAddress.getByName("192.0.2.1"), AddressMapper.mapAddress(InetAddress.getByName("192.0.2.1")))
    }
}
