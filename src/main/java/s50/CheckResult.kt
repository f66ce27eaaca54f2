/*
 * Holds one NAT64 check's flags and prefix plus a semicolon-joined error log, renders them as
 * text, and copies itself through snapshot.
 */
package s50

/**
 * What one NAT64 check found; AddressMapper maps with the last published one.
 */
internal class CheckResult {
    var ipv6Detected = false
    var ipv4Detected = false
    var hasNat64Prefix = false
    var nat64Prefix = ""
    private val errors = StringBuilder()

    val ipv6Info: String
        get() = "ipv6:$ipv6Detected"

    val ipv4Info: String
        get() = "ipv4:$ipv4Detected,nat64:$hasNat64Prefix,prefix:$nat64Prefix,error:$errors"

    fun appendError(error: String) {
        // Empty errors are dropped, so no stray separators appear; appending "a" then "b" gives
        // "a;b".
        if (error.isEmpty()) return
        synchronized(errors) {
            if (errors.isNotEmpty()) errors.append(';')
            errors.append(error)
        }
    }

    fun errorMessage(): String = synchronized(errors) { errors.toString() }

    /**
     * The error text is copied as one entry, so the copy's errorMessage equals the source's.
     */
    fun snapshot(): CheckResult = CheckResult().also {
        it.ipv6Detected = ipv6Detected
        it.ipv4Detected = ipv4Detected
        it.hasNat64Prefix = hasNat64Prefix
        it.nat64Prefix = nat64Prefix
        it.appendError(errorMessage())
    }

    companion object Factory {
        fun create() = CheckResult()
    }
}
