/*
 * Checks that ErrorCode.describe labels a known code and falls back to "其他异常" for a code it
 * doesn't list.
 */
package qi

import org.junit.Assert.assertEquals
import org.junit.Test

class ErrorCodeTest {
    @Test
    fun describeNamesKnownCodesAndFallsBack() {
        assertEquals("网络请求异常", ErrorCode.describe(2))
        assertEquals("其他异常", ErrorCode.describe(9))
    }
}
