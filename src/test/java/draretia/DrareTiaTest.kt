/*
 * Checks that class names passed to DrareTia end up in the tracked set of ClassTracker.
 */
package draretia

import bx.ClassTracker
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DrareTiaTest {

    @Test
    fun loadedClassesGoToTheCoverageTracker() {
        DrareTia.initAttach() // no agent on this host: logged
        DrareTia.loadedClasses(listOf("a.A", "b.B"))
        // tracked is read through reflection with access checks turned off; get(null) reads it as
        // a static field.
        val tracked = ClassTracker::class.java.getDeclaredField("tracked").apply { isAccessible = true }.get(null) as Set<*>
        assertTrue(tracked.containsAll(listOf("a.A", "b.B")))
        DrareTia.detachListener()
    }
}
