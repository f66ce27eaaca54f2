/*
 * Checks that getFieldSafe reads a private field declared on the object's runtime class but
 * returns null for a field declared only on a superclass.
 */
package util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReflectionUtilsTest {

    open class Base {
        /**
         * JvmField exposes inherited as a plain public field declared on Base, with no getter.
         */
        @JvmField
        val inherited = "base"
    }

    class Child : Base() {
        private val own = "child"
    }

    @Test
    fun onlyTheRuntimeClassFieldsAreRead() {
        assertEquals("child", getFieldSafe(Child(), "own", isPrivate = true))
        // the error is logged through ApiLogger, so this needs the Android log
        assertNull(getFieldSafe(Child(), "inherited"))
    }
}
