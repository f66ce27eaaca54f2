package com.didiglobal.teemo.ipstack

import android.net.LinkProperties
import java.net.Inet6Address
import java.net.InetAddress

/**
 * Finds the network's NAT64 /96 prefix as RFC 7050 says: looks up ipv4only.arpa, whose only
 * IPv4 addresses are 192.0.0.170 and 192.0.0.171; an IPv6 answer ending in one of them carries the
 * prefix. The prefix is written as six groups each followed by ':' ("64:ff9b:0:0:0:0:"), so the
 * two groups of an IPv4 address complete it.
 */
class Nat64PrefixUtil {
    private var prefix = ""
    private var error = ""

    fun detect(properties: LinkProperties?): Boolean {
        try {
            for (address in InetAddress.getAllByName(IPV4_ONLY_HOST)) {
                val bytes = address.address
                if (address is Inet6Address && bytes[12] == 192.toByte() && bytes[13] == 0.toByte()
                        && bytes[14] == 0.toByte() && (bytes[15] == 170.toByte() || bytes[15] == 171.toByte())) {
                    prefix = (0 until 6).joinToString("") {
                        Integer.toHexString(((bytes[2 * it].toInt() and 0xff) shl 8) or (bytes[2 * it + 1].toInt() and 0xff)) + ":"
                    }
                    return true
                }
            }
            error = "no nat64 prefix"
        } catch (e: Exception) {
            error = "prefix lookup failed:${e.message}"
        }
        return false
    }

    fun prefix(): String = prefix

    fun errorMessage(): String = error

    companion object {
        const val IPV4_ONLY_HOST = "ipv4only.arpa"
    }
}
