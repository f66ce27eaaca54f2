package app.check

import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DemoPackageCheckTest {

    @Test
    fun theAppIsNoDemo() = assertFalse(DemoPackageCheck.isDemoPackage())
}
