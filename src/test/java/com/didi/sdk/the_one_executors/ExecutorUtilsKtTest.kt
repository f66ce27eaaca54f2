/*
 * Tests safeNumLargeThan0: negative Long and Int values become the default, while zero stays 0.
 */
package com.didi.sdk.the_one_executors

import org.junit.Assert.assertEquals
import org.junit.Test

class ExecutorUtilsKtTest {

    @Test
    fun onlyNegativeNumbersTakeTheDefault() {
        assertEquals(5L, (-3L).safeNumLargeThan0(5))
        assertEquals(0L, 0L.safeNumLargeThan0(5))
        assertEquals(5, (-1).safeNumLargeThan0(5))
    }
}
