/*
 * Checks that the app starts under Robolectric as HHDriverApplication, which is also returned by
 * getInstance. It also checks that the launch intent opens MainActivity with the home_root view
 * present and the activity not finishing.
 */
package com.peltelin.driver.app

import com.peltelin.driver.R
import com.peltelin.driver.home.MainActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun appStartsAndLaunchesTheHomeScreen() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is HHDriverApplication)
        assertSame(app, HHDriverApplication.getInstance())

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertTrue(launch.component!!.className == MainActivity::class.java.name)
        // setup takes the activity through create, start and resume before its views are looked
        // up.
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        assertNotNull(activity.findViewById(R.id.home_root))
        assertTrue(!activity.isFinishing)
    }
}
