/*
 * Checks that a RouterFragment added to an activity starts an activity for result, then delivers
 * the result to its callback only for the matching request code and only once.
 */
package com.kf.universal.base.router

import android.app.Activity
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RouterFragmentTest {
    @Test
    fun resultReachesItsCallbackOnce() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val fragment = RouterFragment.newInstance()
        activity.fragmentManager.beginTransaction().add(fragment, "router").commitNow()
        val results = mutableListOf<Int>()
        fragment.startForResult(Intent("pay.PAGE")) { code, _ -> results += code }

        // Reads the request code the fragment actually used, so the test does not depend on how
        // codes are chosen.
        val code = shadowOf(activity).nextStartedActivityForResult.requestCode
        // A result with another request code is not delivered, and repeating the matching result
        // does not call the callback a second time.
        fragment.onActivityResult(code + 1, 7, null)
        fragment.onActivityResult(code, Activity.RESULT_OK, null)
        fragment.onActivityResult(code, Activity.RESULT_OK, null)
        assertEquals(listOf(Activity.RESULT_OK), results)
    }
}
