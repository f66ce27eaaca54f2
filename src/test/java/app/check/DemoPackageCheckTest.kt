/*
 * Checks that DemoPackageCheck reports the demo package only while the app context answers the
 * demo package name. It does this by swapping the name held in the context's loaded package
 * through reflection.
 */
package app.check

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class DemoPackageCheckTest {

    @Test
    fun onlyTheDemoPackageIsDemo() {
        assertFalse(DemoPackageCheck.isDemoPackage())
        // The app's package name, as its context answers it, comes from the loaded package.
        val loaded = ReflectionHelpers.getField<Any>(RuntimeEnvironment.getApplication().baseContext, "mPackageInfo")
        val own = ReflectionHelpers.getField<String>(loaded, "mPackageName")
        ReflectionHelpers.setField(loaded, "mPackageName", "com.example.lolly.demo")
        try {
            assertTrue(DemoPackageCheck.isDemoPackage())
        } finally {
            // Restoring the name in finally means later tests in the same run see the app's own
            // package even when the assertion fails.
            ReflectionHelpers.setField(loaded, "mPackageName", own)
        }
    }
}
