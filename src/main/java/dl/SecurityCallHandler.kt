/*
 * Checks a SecurityCallEntity and returns a SecurityCallResult for it.
 */
package dl

import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity

interface SecurityCallHandler {
    fun check(securityCallEntity: SecurityCallEntity): SecurityCallResult
}
